package validation;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * A small stand-in for a library's precondition and future helpers, under the names the
 * project's code calls.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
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
