/*
 * Publishes the result of a rewarded ad load in the static MainActivity.rewardedAd: the loaded ad
 * on success and null on failure, so readers can test for null before showing it.
 */
package app.ui;

import android.util.Log;

import adcallbacks.LoadCallback;
import adcommon.LoadError;
import adload.RewardedAd;

import com.galtetor.apps.tennisballcricket.MainActivity;

public final class RewardedAdLoadCallback extends LoadCallback {
    @Override
    public final void onFailedToLoad(LoadError loadAdError) {
        MainActivity.rewardedAd = null;
    }

    @Override
    public final void onLoaded(Object ad) {
        MainActivity.rewardedAd = (RewardedAd) ad;
        Log.d("rewarded", "Ad was loaded.");
    }
}
