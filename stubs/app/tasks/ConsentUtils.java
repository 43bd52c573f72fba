package app.tasks;

/**
 * A small stand-in for an analytics SDK's utilities, under the names the project's code calls:
 * consent source precedence and the version of the installed measurement service.
 */
public class ConsentUtils {
    private final int serviceVersion;

    public ConsentUtils(int serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    /** A lower source number has higher precedence; a source may replace its own settings. */
    public static boolean hasPrecedence(int proposed, int stored) {
        return proposed <= stored;
    }

    public int getServiceVersion() {
        return serviceVersion;
    }
}
