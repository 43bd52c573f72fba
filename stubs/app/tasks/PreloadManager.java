package app.tasks;

/**
 * A small stand-in for an analytics SDK's preload manager (an upload part of the core), under the
 * names the project's code calls: built, it counts in the core's expected parts, and
 * initialized, in its initialized parts (logged).
 */
public class PreloadManager {
    private final AppMeasurementCore core;

    public PreloadManager(AppMeasurementCore core) {
        this.core = core;
        core.expectedCount++;
    }

    public void initialize() {
        core.initializedCount++;
        core.getLogger().verbose.log("PreloadManager initialized");
    }
}
