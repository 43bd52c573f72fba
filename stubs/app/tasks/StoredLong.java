package app.tasks;

import android.content.SharedPreferences;

/**
 * A small stand-in for an SDK's stored long, under the names the project's code calls: get()
 * reads it from its preferences (0 while unset), set() writes it.
 */
public final class StoredLong {
    private final SharedPreferences preferences;
    private final String key;

    public StoredLong(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public long get() {
        return preferences.getLong(key, 0);
    }

    public void set(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
