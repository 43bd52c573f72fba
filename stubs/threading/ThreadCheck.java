// A small stand-in for an image loader's thread check under the names the project's code calls.
package threading;

import android.os.Looper;

public final class ThreadCheck {
    private ThreadCheck() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
