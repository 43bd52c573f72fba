package app.tasks;

import android.content.SharedPreferences;
import android.util.SparseArray;


import components.AppComponents;

/**
 * A small stand-in for an analytics SDK's stored settings, under the names the project's code
 * calls: consent, the session (id and last activity) and registered trigger URIs, all kept in
 * shared preferences.
 */
public class PreferenceStore {
    public static final String CONSENT = "consent_settings";
    private static final String TRIGGER_URIS = "trigger_uris";

    public final StoredLong sessionId;
    public final StoredLong lastActivity;
    /** A session with no activity for longer than this (ms) has expired. */
    public long sessionTimeout = 30 * 60 * 1000L;
    private final AppComponents components;
    private final SharedPreferences sharedPreferences;

    public PreferenceStore(AppComponents components, SharedPreferences sharedPreferences) {
        this.components = components;
        this.sharedPreferences = sharedPreferences;
        sessionId = new StoredLong(sharedPreferences, "session_id");
        lastActivity = new StoredLong(sharedPreferences, "last_activity");
    }

    public void checkOnWorkerThread() {
        components.checkOnWorkerThread();
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public DmaConsent getConsent() {
        return DmaConsent.parse(sharedPreferences.getString(CONSENT, null));
    }

    public boolean isSessionExpired(long now) {
        return now - lastActivity.get() > sessionTimeout;
    }

    /** Registered trigger URIs: key to registration time, stored as "key=time;...". */
    public SparseArray<Long> getTriggerUris() {
        SparseArray<Long> uris = new SparseArray<>();
        for (String entry : sharedPreferences.getString(TRIGGER_URIS, "").split(";")) {
            int equals = entry.indexOf('=');
            if (equals > 0) {
                uris.put(Integer.parseInt(entry.substring(0, equals)), Long.parseLong(entry.substring(equals + 1)));
            }
        }
        return uris;
    }

    public void setTriggerUris(SparseArray<Long> uris) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < uris.size(); i++) {
            out.append(uris.keyAt(i)).append('=').append(uris.valueAt(i)).append(';');
        }
        sharedPreferences.edit().putString(TRIGGER_URIS, out.toString()).apply();
    }
}
