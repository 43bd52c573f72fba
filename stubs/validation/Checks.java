// A small stand-in for the image and task libraries' argument, state and future checks under the
// names the project's code calls.
package validation;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Returns value, or throws NullPointerException with no message when it is null. */
    public static <T> T checkNotNull(T value) {
        return checkNotNull(value, null);
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value, "Argument must not be null");
    }

    /** Throws IllegalStateException with message when expression is false. */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Reads a finished future's value without being cut short by an interrupt (the interrupt is
     * kept); a failed future throws ExecutionException, a canceled one CancellationException.
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
