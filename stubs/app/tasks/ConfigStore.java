package app.tasks;

import android.content.SharedPreferences;

/**
 * A small stand-in for an analytics SDK's core store, under the names the project's code calls:
 * the preferences the core's parts keep their values in.
 */
public class ConfigStore {
    public final SharedPreferences preferences;

    public ConfigStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
