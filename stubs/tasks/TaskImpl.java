package tasks;

import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A small stand-in for a task library's task, under the names the project's code calls. It
 * completes once, with a result, an exception or a cancel, and then hands its outcome to each
 * listener holder added to it.
 */
public class TaskImpl {

    private final Object lock = new Object();
    /** Holders waiting for the outcome; each is run once, when the task is complete. */
    public final Queue<TaskListenerHolder> listeners = new ConcurrentLinkedQueue<>();
    public volatile boolean canceled;
    private volatile boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object value) {
        complete(value, null, false);
    }

    public void setException(Exception e) {
        complete(null, e, false);
    }

    public void setCanceled() {
        complete(null, null, true);
    }

    private void complete(Object value, Exception e, boolean cancel) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            exception = e;
            canceled = cancel;
            complete = true;
        }
        flushIfComplete();
    }

    /** Once the task is complete, runs and removes every holder added so far. */
    public void flushIfComplete() {
        if (!complete) {
            return;
        }
        TaskListenerHolder holder;
        while ((holder = listeners.poll()) != null) {
            holder.onComplete(this);
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is canceled");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }
}
