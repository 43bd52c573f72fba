package app.tasks;

import android.content.Context;

import components.AppComponents;

/**
 * A small stand-in for an analytics SDK's service container, under the names the project's code
 * calls: beside the shared parts it holds the context, the client, the runtime settings and the
 * measurement it serves, and checks that a part was created before use.
 */
public class ServiceContainer extends AppComponents {
    public final Context context;
    public final RuntimeSettings config = new RuntimeSettings();
    public MeasurementClient client;
    public AppMeasurementImpl measurement;

    public ServiceContainer(Context context) {
        super(context.getSharedPreferences("measurement", Context.MODE_PRIVATE));
        this.context = context;
        this.client = new MeasurementClient(logger);
    }

    public static void checkClient(MeasurementClient client) {
        checkCreated(client);
    }

    public static void checkLogger(DebugLogger logger) {
        checkCreated(logger);
    }

    public static void checkMeasurement(AppMeasurementImpl measurement) {
        checkCreated(measurement);
    }

    private static void checkCreated(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
