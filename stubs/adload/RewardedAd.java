// A small stand-in for an ad library's rewarded ad under the names the project's code calls.
package adload;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallbacks.ContentCallback;
import adcallbacks.LoadCallback;
import adcallbacks.RewardCallback;

/** A rewarded ad that loads at once and, when shown, rewards and then closes; no ad service is used. */
public final class RewardedAd {
    /** Where the caller sets the callback told when the shown ad closes. */
    public static final class Callbacks {
        public ContentCallback contentCallback;
    }

    public final Callbacks callbacks = new Callbacks();

    /** Loads an ad; the answer reaches the callback on the main thread, after this returns. */
    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new RewardedAd()));
    }

    /** Shows the ad: on the main thread, after this returns, the reward and then the dismissal. */
    public void show(Activity activity, RewardCallback rewardCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(rewardCallback::onRewarded);
        main.post(() -> {
            ContentCallback content = callbacks.contentCallback;
            if (content != null) {
                content.onDismissed();
            }
        });
    }
}
