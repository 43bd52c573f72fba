package app.tasks;

import context.DefaultContext;

/**
 * A small stand-in for a coroutine library's exception handling, under the names the project's
 * code calls: a throwable no one caught goes to the current thread's uncaught exception handler,
 * as the context holds no handler.
 */
public final class ExceptionHandler {

    private ExceptionHandler() {
    }

    public static void handle(DefaultContext context, Throwable t) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
    }
}
