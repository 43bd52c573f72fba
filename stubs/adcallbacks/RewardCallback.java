// A small stand-in for an ad library's reward callback under the names the project's code calls.
package adcallbacks;

/** Told when the user has earned the ad's reward. */
public interface RewardCallback {
    void onRewarded();
}
