package tasks;

/** A small stand-in for a task library's failure listener, under the names the project's code calls. */
public interface FailureListener {
    void onFailure(Exception e);
}
