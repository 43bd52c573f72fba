package app.tasks;

import android.content.Context;
import android.os.RemoteException;

/**
 * A small stand-in for an analytics SDK's link to its measurement service, under the names the
 * project's code calls: the bound service (null when none), work run against it, connection
 * attempts and consent sending, each logged.
 */
public class ServiceHelper {
    public RemoteService service;
    /** When the service was last used (ms). */
    public long lastUsed;
    private final ServiceContainer container;
    private final boolean remote;
    private final ConsentUtils utils;

    /** remote: the service runs in another app rather than in this one. */
    public ServiceHelper(ServiceContainer container, boolean remote, ConsentUtils utils) {
        this.container = container;
        this.remote = remote;
        this.utils = utils;
    }

    public void checkOnWorkerThread() {
        container.checkOnWorkerThread();
    }

    public void checkInitialized() {
        container.checkInitialized();
    }

    public DebugLogger getLogger() {
        return container.logger;
    }

    public Context getContext() {
        return container.context;
    }

    public ConsentUtils getUtils() {
        return utils;
    }

    public boolean usesRemoteService() {
        return remote;
    }

    public void onServiceUsed() {
        lastUsed = System.currentTimeMillis();
    }

    public void reconnect() {
        checkOnWorkerThread();
        getLogger().verbose.log("Connecting to the measurement service");
    }

    /** Runs task now; with no service bound a connection is asked for first. */
    public void runOnService(Runnable task) {
        checkOnWorkerThread();
        if (service == null) {
            reconnect();
        }
        task.run();
    }

    /**
     * Sends the stored DMA consent through the service's consent call when viaService and a
     * service is bound; otherwise it is left for the next upload, which is logged.
     */
    public void sendConsent(boolean viaService) {
        String consent = container.preferences.getSharedPreferences().getString("dma_consent_settings", null);
        if (!viaService || service == null) {
            getLogger().verbose.logValue(consent, "Consent left for the next upload");
            return;
        }
        try {
            service.setConsent(consent);
            onServiceUsed();
        } catch (RemoteException e) {
            getLogger().error.logValue(e, "Failed to send consent to the service");
        }
    }
}
