package tasks;

/** A small stand-in for a task library's cancel listener, under the names the project's code calls. */
public interface CancelListener {
    void onCanceled();
}
