package executor;

import java.util.concurrent.Executor;

/**
 * A small stand-in for a task library's callback executor, under the names the project's code
 * calls: it runs each callback at once on the calling thread.
 */
public final class CallbackExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
