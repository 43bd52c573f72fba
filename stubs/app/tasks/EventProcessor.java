package app.tasks;


/**
 * A small stand-in for an analytics SDK's event processor (an upload part of the core), under the
 * names the project's code calls: built, it counts in the core's expected parts, and
 * initialized, in its initialized parts (logged).
 */
public class EventProcessor {
    /** When the core first started (ms), 0 until then; kept in the core's config store. */
    public final StoredLong startTime;
    private final AppMeasurementCore core;

    public EventProcessor(AppMeasurementCore core) {
        this.core = core;
        core.expectedCount++;
        startTime = new StoredLong(core.configStore.preferences, "start_time");
    }

    public void initialize() {
        core.initializedCount++;
        core.getLogger().verbose.log("EventProcessor initialized");
    }
}
