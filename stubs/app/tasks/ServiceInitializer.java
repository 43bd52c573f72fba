package app.tasks;

/**
 * A small stand-in for an analytics SDK's service initializer, under the names the project's code
 * calls: it belongs to one core.
 */
public class ServiceInitializer {
    final AppMeasurementCore core;

    public ServiceInitializer(AppMeasurementCore core) {
        this.core = core;
    }
}
