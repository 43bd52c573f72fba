package app.tasks;

/**
 * A small stand-in for an analytics SDK's screen tracker, under the names the project's code
 * calls: the current screen, and screens recorded into the verbose log.
 */
public class ScreenTracker {
    public ScreenInfo currentScreen;
    private final ServiceHelper serviceHelper;

    public ScreenTracker(ServiceHelper serviceHelper) {
        this.serviceHelper = serviceHelper;
    }

    public ServiceHelper getServiceHelper() {
        return serviceHelper;
    }

    /** started: the screen begins at time; otherwise it ends then. */
    public void recordScreen(ScreenInfo screen, boolean started, long time) {
        serviceHelper.getLogger().verbose.logValues(screen == null ? null : screen.screenName, time,
                started ? "Screen started" : "Screen ended");
    }
}
