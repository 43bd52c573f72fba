package app.tasks;

/**
 * A small stand-in for an analytics SDK's trigger URI registration, under the names the
 * project's code calls: the URI, its key and the value stored for it.
 */
public class TriggerRegistration {
    public final String uri;
    public final int key;
    public final long value;

    public TriggerRegistration(String uri, int key, long value) {
        this.uri = uri;
        this.key = key;
        this.value = value;
    }
}
