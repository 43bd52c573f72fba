// A small stand-in for a compat library's accessibility timeout helper under the names the project's code calls.
package compat;

import android.view.accessibility.AccessibilityManager;

public final class TimeoutHelper {
    private TimeoutHelper() {
    }

    /**
     * The timeout in ms that the user's accessibility settings ask for, for content that holds
     * text; -1 (short, 1500 ms) and 0 (long, 2750 ms) are turned into ms first, -2 stays.
     */
    public static int recommendedTimeout(AccessibilityManager manager, int duration) {
        if (duration == -2) {
            return duration;
        }
        int ms = duration == -1 ? 1500 : duration == 0 ? 2750 : duration;
        return manager.getRecommendedTimeoutMillis(ms, AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
