// A small stand-in for a message bar library's queue callback under the names the project's code calls.
package notice;

/** How the queue shows and dismisses one bar. */
public interface MessageBarCallback {
    void show();

    void dismiss(int event);
}
