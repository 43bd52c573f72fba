package tasks;

/**
 * A small stand-in for a task library's continuation, under the names the project's code calls:
 * the function to run on a finished task and the task that receives its outcome. As a listener
 * it passes a followed task's result, exception or cancel on to resultTask.
 */
public class ContinuationTask implements SuccessListener, FailureListener, CancelListener {

    /** The work run on the finished source task. */
    public interface Continuation {
        Object then(TaskImpl task) throws Exception;
    }

    public final Continuation continuation;
    public final TaskImpl resultTask;

    public ContinuationTask(Continuation continuation, TaskImpl resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        resultTask.setException(e);
    }

    @Override
    public void onCanceled() {
        resultTask.setCanceled();
    }
}
