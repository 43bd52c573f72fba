package tasks;

/** A small stand-in for a task library's completion listener, under the names the project's code calls. */
public interface CompleteListener {
    void onComplete(TaskImpl task);
}
