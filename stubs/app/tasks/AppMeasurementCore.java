package app.tasks;

import java.util.ArrayList;
import java.util.List;

import clock.Clock;
import components.AppComponents;

/**
 * A small stand-in for an analytics SDK's upload core, under the names the project's code calls:
 * its parts (each upload part counts itself in expectedCount when built and in initializedCount
 * when initialized), tasks waiting to run once it has started, and the start of uploads.
 */
public class AppMeasurementCore {
    public ConfigStore configStore;
    public StatsCollector statsCollector;
    public ClientManager clientManager;
    public EventProcessor eventProcessor;
    public UploadManager uploadManager;
    public TriggerProcessor triggerProcessor;
    public PreloadManager preloadManager;
    public ServiceInitializer serviceInitializer;
    public int initializedCount;
    public int expectedCount;
    public boolean initialized;
    public List<Runnable> pendingTasks;
    private boolean processing;
    private final ServiceContainer container;

    public AppMeasurementCore(ServiceContainer container, ConfigStore configStore) {
        this.container = container;
        this.configStore = configStore;
    }

    public AppComponents getScheduler() {
        return container;
    }

    public DebugLogger getLogger() {
        return container.logger;
    }

    public Clock getClock() {
        return container.clock;
    }

    public RuntimeSettings getRuntimeSettings() {
        return container.config;
    }

    public static void checkCreated(Object part) {
        if (part == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public void checkStarted() {
        if (!initialized) {
            throw new IllegalStateException("Upload core is not initialized");
        }
    }

    /** Runs the pending tasks in order; tasks added while they run are run in the same pass. */
    public void processPendingTasks() {
        if (processing || pendingTasks == null) {
            return;
        }
        processing = true;
        try {
            while (!pendingTasks.isEmpty()) {
                pendingTasks.remove(0).run();
            }
        } finally {
            processing = false;
        }
    }

    public void startUploads() {
        checkStarted();
        getLogger().verbose.log("Uploads started");
    }
}
