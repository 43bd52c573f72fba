package app.tasks;

/**
 * A small stand-in for an analytics SDK's stats collector, under the names the project's code
 * calls: it belongs to one core.
 */
public class StatsCollector {
    final AppMeasurementCore core;

    public StatsCollector(AppMeasurementCore core) {
        this.core = core;
    }
}
