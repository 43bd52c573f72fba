package components;

import android.content.SharedPreferences;

import app.tasks.DebugLogger;
import app.tasks.PreferenceStore;
import clock.Clock;

/**
 * A small stand-in for an analytics SDK's component registry, under the names the project's
 * code calls: it holds the shared logger, clock and preferences, and checks that its parts are
 * used on the worker thread (the one that built it) and only after start-up.
 */
public class AppComponents {
    public final DebugLogger logger = new DebugLogger();
    public final Clock clock = new Clock();
    public final PreferenceStore preferences;
    public final Thread worker = Thread.currentThread();
    /** Set once the SDK has started; parts refuse work before that. */
    public boolean initialized;

    public AppComponents(SharedPreferences sharedPreferences) {
        preferences = new PreferenceStore(this, sharedPreferences);
    }

    public PreferenceStore getPreferences() {
        return preferences;
    }

    public DebugLogger getLogger() {
        return logger;
    }

    public Clock getClock() {
        return clock;
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
