package app.tasks;

/**
 * A small stand-in for an analytics SDK's client manager (an upload part of the core), under the
 * names the project's code calls: built, it counts in the core's expected parts, and
 * initialized, in its initialized parts (logged).
 */
public class ClientManager {
    private final AppMeasurementCore core;
    private boolean initialized;

    public ClientManager(AppMeasurementCore core) {
        this.core = core;
        core.expectedCount++;
    }

    public void initialize() {
        initialized = true;
        core.initializedCount++;
        core.getLogger().verbose.log("ClientManager initialized");
    }

    public void prepare() {
        if (!initialized) {
            throw new IllegalStateException("ClientManager is not initialized");
        }
        core.getLogger().verbose.log("Clients prepared");
    }
}
