/*
 * Runs each MultiTask kind that serves the task classes directly on the test thread and checks the
 * outcome it leaves in TaskImpl objects, listeners or a TaskQueue. The run helper wires a
 * ContinuationTask to a fresh result task, so kinds 9 and 10 are read off resultTask; kinds 11 to
 * 14 take listener holders or a Callable, and any other kind drains a TaskQueue.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.junit.Test;

import dispatch.TaskQueue;
import tasks.CompleteListener;
import tasks.ContinuationException;
import tasks.ContinuationTask;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.TaskListenerHolder;

public class MultiTaskTasksTest {

    /**
     * A task already finished with result, so a source never has to be waited on.
     */
    private static TaskImpl done(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }

    private static TaskImpl run(int kind, TaskImpl source, ContinuationTask.Continuation c) {
        ContinuationTask continuation = new ContinuationTask(c, new TaskImpl());
        new MultiTask(source, kind, continuation).run();
        return continuation.resultTask;
    }

    @Test
    public void continuationKindsPassOnTheOutcome() {
        TaskImpl source = done("a");
        assertEquals("ab", run(9, source, t -> t.getResult() + "b").getResult());
        IOException io = new IOException();
        // A ContinuationException around an Exception is unwrapped, so the result fails with the
        // IOException itself.
        assertSame(io, run(9, source, t -> { throw new ContinuationException(io); }).getException());
        ContinuationException wrapper = new ContinuationException(new AssertionError());
        // Around an Error it is not unwrapped: the result holds the wrapper.
        assertSame(wrapper, run(9, source, t -> { throw wrapper; }).getException());
        TaskImpl canceled = new TaskImpl();
        canceled.setCanceled();
        // A canceled source cancels the result without calling the continuation, which would
        // throw.
        assertTrue(run(9, canceled, t -> { throw new AssertionError("called"); }).canceled);

        // kind 10 follows the returned task, finished later or already
        TaskImpl later = new TaskImpl();
        // later finishes only after the kind-10 run returns, so the result must wait on it rather
        // than copy its state once.
        TaskImpl result = run(10, source, t -> later);
        later.setResult("c");
        assertEquals("c", result.getResult());
        TaskImpl failed = new TaskImpl();
        failed.setException(io);
        assertSame(io, run(10, source, t -> failed).getException());
        assertTrue(run(10, source, t -> canceled).canceled);
        // A continuation returning null instead of a task fails the result with a
        // NullPointerException.
        assertTrue(run(10, source, t -> null).getException() instanceof NullPointerException);
    }

    @Test
    public void listenerKindsCallListenersAndCallableKindFillsTask() throws Exception {
        TaskImpl ok = done("r");
        IOException io = new IOException();
        TaskImpl bad = new TaskImpl();
        bad.setException(io);
        List<Object> seen = new ArrayList<>();
        Executor ex = TaskExecutors.DEFAULT;
        // Kind 11 passes the task itself, 12 its exception and 13 its result, giving seen the
        // order ok, io, r.
        new MultiTask(ok, 11, new TaskListenerHolder(ex, (CompleteListener) seen::add)).run();
        new MultiTask(bad, 12, new TaskListenerHolder(ex, (FailureListener) seen::add)).run();
        new MultiTask(ok, 13, new TaskListenerHolder(ex, (SuccessListener) seen::add)).run();
        for (int kind = 11; kind <= 13; kind++) {
            TaskListenerHolder cleared = new TaskListenerHolder(ex, (SuccessListener) seen::add);
            // A holder whose listener was cleared calls nothing, for each of the three kinds, so
            // seen gets no fourth entry.
            cleared.listener = null;
            new MultiTask(kind == 12 ? bad : ok, kind, cleared).run();
        }
        assertEquals(List.of(ok, io, "r"), seen);

        TaskImpl task = new TaskImpl();
        new MultiTask(task, 14, (Callable<Object>) () -> 5).run();
        assertEquals(5, task.getResult());
        task = new TaskImpl();
        // An Exception from the callable becomes the task's exception as is; an Error is wrapped,
        // so only its cause matches.
        new MultiTask(task, 14, (Callable<Object>) () -> { throw io; }).run();
        assertSame(io, task.getException());
        AssertionError error = new AssertionError();
        task = new TaskImpl();
        new MultiTask(task, 14, (Callable<Object>) () -> { throw error; }).run();
        assertSame(error, task.getException().getCause());
    }

    @Test
    public void defaultKindDrainsQueueAndRedispatchesAfter16() {
        List<Integer> ran = new ArrayList<>();
        List<Runnable> dispatched = new ArrayList<>();
        int[] asks = {0};
        TaskQueue queue = new TaskQueue(new TaskQueue.Dispatcher() {
            @Override
            public boolean needsDispatch() {
                // Answers true only on the second ask, so the drain must stop exactly then.
                return ++asks[0] == 2;
            }

            @Override
            public void dispatch(TaskQueue q, Runnable block) {
                dispatched.add(block);
            }
        });
        RuntimeException boom = new RuntimeException("boom");
        // Tasks 1 to 19 are queued; task 3 throws to check that one failure neither stops the
        // drain nor escapes run.
        for (int i = 1; i < 20; i++) {
            int n = i;
            queue.add(() -> {
                ran.add(n);
                if (n == 3) {
                    throw boom;
                }
            });
        }
        List<Throwable> handled = new ArrayList<>();
        // Failures of queued tasks reach the thread's uncaught-exception handler, so it is swapped
        // for a collector and restored in finally.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> handled.add(e));
        try {
            // The runnable given to the worker runs first, as entry 0, and only once across both
            // runs.
            MultiTask worker = new MultiTask((Runnable) () -> ran.add(0), 99, queue);
            worker.run();
            // asked first after the 16th task (no), then after the 17th (yes)
            assertEquals(17, ran.size());
            assertEquals(List.of(worker), dispatched);
            // The dispatched worker is run again by hand and finishes tasks 17 to 19 without
            // asking the dispatcher again.
            worker.run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(2, asks[0]);
        assertEquals(List.of(boom), handled);
        for (int i = 0; i < 20; i++) {
            assertEquals(i, (int) ran.get(i));
        }
        assertEquals(20, ran.size());
    }
}
