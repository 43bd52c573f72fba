// A small stand-in for an ad library's load callback under the names the project's code calls.
package adcallbacks;

import adcommon.LoadError;

/** Receives the result of one ad load on the main thread. */
public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onFailedToLoad(LoadError error) {
    }
}
