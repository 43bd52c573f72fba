package tasks;

/** A small stand-in for a task library's success listener, under the names the project's code calls. */
public interface SuccessListener {
    void onSuccess(Object result);
}
