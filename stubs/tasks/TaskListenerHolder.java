package tasks;

import java.util.concurrent.Executor;

import app.tasks.MultiTask;

/**
 * A small stand-in for a task library's listener registration, under the names the project's
 * code calls: one listener, the executor it runs on, and the lock under which it is called or
 * cleared (a cleared listener is null).
 */
public final class TaskListenerHolder {

    private static final int CANCEL = -1;

    public final Object lock = new Object();
    public Object listener;
    private final Executor executor;
    /** The MultiTask kind that calls the listener (11 complete, 12 failure, 13 success). */
    private final int kind;

    public TaskListenerHolder(Executor executor, CompleteListener listener) {
        this(executor, listener, 11);
    }

    public TaskListenerHolder(Executor executor, FailureListener listener) {
        this(executor, listener, 12);
    }

    public TaskListenerHolder(Executor executor, SuccessListener listener) {
        this(executor, listener, 13);
    }

    public TaskListenerHolder(Executor executor, CancelListener listener) {
        this(executor, listener, CANCEL);
    }

    private TaskListenerHolder(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    /** Called by the finished task: runs the listener on its executor if it waits for this outcome. */
    public void onComplete(TaskImpl task) {
        boolean failed = task.getException() != null;
        if (kind == CANCEL) {
            if (task.canceled) {
                executor.execute(() -> {
                    synchronized (lock) {
                        if (listener != null) {
                            ((CancelListener) listener).onCanceled();
                        }
                    }
                });
            }
        } else if (kind == 11 || (kind == 12 && failed) || (kind == 13 && !failed && !task.canceled)) {
            executor.execute(new MultiTask(task, kind, this));
        }
    }
}
