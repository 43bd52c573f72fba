package app.tasks;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A small stand-in for an analytics SDK's logger, under the names the project's code calls: one
 * channel per priority; each message goes to the Android log and stays in its channel's list.
 */
public final class DebugLogger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel info = new Channel(Log.INFO);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        public final List<String> messages = Collections.synchronizedList(new ArrayList<>());
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            write(message);
        }

        public void logValue(Object value, String message) {
            write(message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            write(message + ": " + first + ", " + second);
        }

        private void write(String text) {
            messages.add(text);
            Log.println(priority, "Measurement", text);
        }
    }
}
