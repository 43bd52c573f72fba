package tasks;

import executor.CallbackExecutor;

/** A small stand-in for a task library's executor holder, under the names the project's code calls. */
public final class TaskExecutors {

    public static final CallbackExecutor DEFAULT = new CallbackExecutor();

    private TaskExecutors() {
    }
}
