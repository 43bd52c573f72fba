package dispatch;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A small stand-in for a coroutine library's task queue, under the names the project's code
 * calls: runnables waiting for one worker, and the dispatcher that worker runs on.
 */
public final class TaskQueue {

    /** The dispatcher a worker runs on, asked whether it wants the thread back. */
    public interface Dispatcher {
        boolean needsDispatch();

        void dispatch(TaskQueue queue, Runnable block);
    }

    /** Counts running workers (0 or 1). */
    public static final AtomicIntegerFieldUpdater<TaskQueue> WORKER_COUNT =
            AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "workers");

    public final Dispatcher dispatcher;
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile int workers;

    public TaskQueue(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Queues a task; true when no worker was running, so the caller should start one. */
    public boolean add(Runnable task) {
        queue.add(task);
        return WORKER_COUNT.compareAndSet(this, 0, 1);
    }

    /** The next queued task, or null when the queue is empty and the worker stops. */
    public Runnable nextTask() {
        while (true) {
            Runnable next = queue.poll();
            if (next != null) {
                return next;
            }
            WORKER_COUNT.set(this, 0);
            // a task added after the poll may have found the worker still counted; take it back
            if (queue.isEmpty() || !WORKER_COUNT.compareAndSet(this, 0, 1)) {
                return null;
            }
        }
    }
}
