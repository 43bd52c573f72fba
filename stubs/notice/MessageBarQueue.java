// A small stand-in for a message bar library's queue manager under the names the project's code calls.
package notice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Shows one bar at a time; a bar leaves after its timeout and the pending one follows. */
public final class MessageBarQueue {
    static final int SHORT_MS = 1500;
    static final int LONG_MS = 2750;
    /** Dismiss event sent when a bar's time is up. */
    static final int EVENT_TIMEOUT = 2;

    private static MessageBarQueue instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        timedOut((MessageBarRecord) msg.obj);
        return true;
    });
    public MessageBarRecord current;
    public MessageBarRecord next;

    public static synchronized MessageBarQueue getInstance() {
        if (instance == null) {
            instance = new MessageBarQueue();
        }
        return instance;
    }

    public boolean isCurrent(MessageBarCallback callback) {
        return current != null && callback != null && current.callbackRef.get() == callback;
    }

    /** Starts the record's timer; an indefinite bar (-2) gets none. */
    public void scheduleTimeout(MessageBarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int ms = record.duration > 0 ? record.duration : record.duration == -1 ? SHORT_MS : LONG_MS;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), ms);
    }

    /** Dismisses the record's bar; false when its callback is gone. */
    public boolean cancel(MessageBarRecord record, int event) {
        MessageBarCallback callback = record.callbackRef.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Makes the pending record current, shows its bar and starts its timer. */
    public void showNext() {
        synchronized (lock) {
            while (next != null) {
                current = next;
                next = null;
                MessageBarCallback callback = current.callbackRef.get();
                if (callback != null) {
                    callback.show();
                    scheduleTimeout(current);
                    return;
                }
                current = null;
            }
        }
    }

    /** Called by a bar once it has left the screen. */
    public void onDismissed(MessageBarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                showNext();
            }
        }
    }

    private void timedOut(MessageBarRecord record) {
        synchronized (lock) {
            if (record == current && !cancel(record, EVENT_TIMEOUT)) {
                current = null;
                showNext();
            }
        }
    }
}
