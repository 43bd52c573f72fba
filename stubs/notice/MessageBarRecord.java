// A small stand-in for a message bar library's queue entry under the names the project's code calls.
package notice;

import java.lang.ref.WeakReference;

/** One queued bar: its timeout (-2 indefinite, -1 short, 0 long, else ms) and its callback. */
public final class MessageBarRecord {
    public int duration;
    public final WeakReference<MessageBarCallback> callbackRef;

    public MessageBarRecord(int duration, MessageBarCallback callback) {
        this.duration = duration;
        this.callbackRef = new WeakReference<>(callback);
    }
}
