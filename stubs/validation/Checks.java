// A small stand-in for an image loader's argument checks under the names the project's code calls.
package validation;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value, "Argument must not be null");
    }
}
