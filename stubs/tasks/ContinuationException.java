package tasks;

/**
 * A small stand-in for a task library's unchecked wrapper, under the names the project's code
 * calls: a continuation throws it to report its cause as the task's failure.
 */
public class ContinuationException extends RuntimeException {

    public ContinuationException(Throwable cause) {
        super(cause);
    }
}
