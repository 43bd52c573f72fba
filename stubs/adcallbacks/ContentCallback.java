// A small stand-in for an ad library's full-screen content callback under the names the project's code calls.
package adcallbacks;

/** Told when a shown ad has been closed. */
public abstract class ContentCallback {
    public void onDismissed() {
    }
}
