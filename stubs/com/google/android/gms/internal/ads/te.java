// A small stand-in for an ad library's rewarded ad under the names the project's code calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallbacks.ContentCallback;
import adcallbacks.LoadCallback;
import adcallbacks.RewardCallback;
import adload.LoadRequest;

/** A rewarded ad that loads at once and, when shown, rewards and then closes; no ad service is used. */
public final class te {
    /** Where the caller sets the callback told when the shown ad closes. */
    public static final class Callbacks {
        public ContentCallback w;
    }

    public final Callbacks c = new Callbacks();

    /** Loads an ad; the answer reaches the callback on the main thread, after this returns. */
    public static void a(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new te()));
    }

    /** Shows the ad: on the main thread, after this returns, the reward and then the dismissal. */
    public void b(Activity activity, RewardCallback rewardCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(rewardCallback::onRewarded);
        main.post(() -> {
            ContentCallback content = c.w;
            if (content != null) {
                content.onDismissed();
            }
        });
    }
}
