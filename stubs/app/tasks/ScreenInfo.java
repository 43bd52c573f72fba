package app.tasks;

/**
 * A small stand-in for an analytics SDK's screen record, under the names the project's code
 * calls.
 */
public class ScreenInfo {
    public final long screenId;
    public final String screenName;
    public final String screenClass;

    public ScreenInfo(long screenId, String screenName, String screenClass) {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
