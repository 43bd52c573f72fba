package app.tasks;

/**
 * A small stand-in for an analytics SDK's consent types, under the names the project's code
 * calls; key is the type's name in a consent bundle.
 */
public enum ConsentType {
    ANALYTICS_STORAGE("analytics_storage");

    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
