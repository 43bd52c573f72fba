/*
 * Runs one of two deferred actions, chosen by which constructor built it: applying a consent
 * bundle to the measurement object, or recording a screen and then clearing the current screen
 * both locally and on the service. The constructors pack their arguments into the untyped fields
 * first and second, and run() casts them back according to mode, so what each field holds depends
 * on mode.
 */
package app.tasks;

import android.os.Bundle;
import android.text.TextUtils;

public final class BundleTask implements Runnable {

    // 0: apply consent from a bundle, otherwise: close the current screen
    public final int mode;
    /**
     * Holds the measurement object in mode 0 but the ScreenInfo in mode 1, while second holds the
     * other object; the casts in run() must match this per-mode layout.
     */
    public final Object first;
    public final Object second;
    public final long time;

    public BundleTask(AppMeasurementImpl appMeasurementImpl, Bundle bundle, long timestamp) {
        this.mode = 0;
        this.first = appMeasurementImpl;
        this.second = bundle;
        this.time = timestamp;
    }

    public BundleTask(ScreenTracker screenTracker, ScreenInfo screenInfo, long timestamp) {
        this.mode = 1;
        this.first = screenInfo;
        this.time = timestamp;
        this.second = screenTracker;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
            AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.first;
            Bundle bundle = (Bundle) this.second;
            long timestamp = this.time;
            // The bundle is applied only when the Google app id is empty or null; when an id is
            // present the bundle is ignored and only a verbose line records why.
            if (TextUtils.isEmpty(appMeasurementImpl.getAppIdHolder().getGoogleAppId())) {
                appMeasurementImpl.applyConsentBundle(bundle, 0, timestamp);
            } else {
                appMeasurementImpl.getLogger().verbose.log("Using developer consent only; google app id found");
            }
            break;
            default:
                ScreenInfo screenInfo = (ScreenInfo) this.first;
                ((ScreenTracker) this.second).recordScreen(screenInfo, false, this.time);
                // The current screen is cleared only after recordScreen has already received the
                // given info and timestamp.
                ScreenTracker screenTracker = (ScreenTracker) this.second;
                screenTracker.currentScreen = null;
                ServiceHelper serviceHelper = screenTracker.getServiceHelper();
                // Both checks run before the service is asked to clear its screen.
                serviceHelper.checkOnWorkerThread();
                serviceHelper.checkInitialized();
                // a null screen clears the current screen on the service
                serviceHelper.runOnService(new MultiTask(serviceHelper, null, 5));
        }
    }
}
