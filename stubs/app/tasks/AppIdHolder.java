package app.tasks;

/**
 * A small stand-in for an analytics SDK's app id state, under the names the project's code
 * calls: the current id, the google app id, and a change that is logged.
 */
public class AppIdHolder {
    public String currentId;
    private final String googleAppId;
    private final DebugLogger logger;

    public AppIdHolder(DebugLogger logger, String googleAppId) {
        this.logger = logger;
        this.googleAppId = googleAppId;
    }

    public String getGoogleAppId() {
        return googleAppId;
    }

    public void onIdChanged() {
        logger.info.logValue(currentId, "App id changed, now");
    }
}
