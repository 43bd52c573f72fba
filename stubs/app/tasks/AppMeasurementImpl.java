package app.tasks;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.EnumSet;

import callbacks.ResultHolder;
import components.AppComponents;

/**
 * A small stand-in for an analytics SDK's measurement front end, under the names the project's
 * code calls: it reaches its parts through its container, stores consent and the enabled state,
 * and registers queued trigger URIs one at a time.
 */
public class AppMeasurementImpl {
    public final ServiceContainer container;
    public ResultHolder eventInterceptor;
    public boolean triggerRegistrationPending;
    public int triggerStatus;
    /** Trigger URIs waiting for registration. */
    public final ArrayDeque<TriggerRegistration> triggers = new ArrayDeque<>();
    private final AppIdHolder appIdHolder;
    private final ServiceHelper serviceHelper;

    public AppMeasurementImpl(ServiceContainer container, ServiceHelper serviceHelper, String googleAppId) {
        this.container = container;
        this.serviceHelper = serviceHelper;
        this.appIdHolder = new AppIdHolder(container.logger, googleAppId);
        container.measurement = this;
    }

    public AppIdHolder getAppIdHolder() {
        return appIdHolder;
    }

    public DebugLogger getLogger() {
        return container.logger;
    }

    public AppComponents getComponents() {
        return container;
    }

    public PreferenceStore getPreferences() {
        return container.preferences;
    }

    public RuntimeSettings getConfig() {
        return container.config;
    }

    public ServiceHelper getServiceHelper() {
        return serviceHelper;
    }

    public void checkOnWorkerThread() {
        container.checkOnWorkerThread();
    }

    public void checkInitialized() {
        container.checkInitialized();
    }

    /**
     * Stores the consent in bundle (each type's key maps to "granted" or "denied") when source
     * has precedence over the stored consent's source.
     */
    public void applyConsentBundle(Bundle bundle, int source, long timestamp) {
        EnumSet<ConsentType> granted = EnumSet.noneOf(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            if ("granted".equals(bundle.getString(type.key))) {
                granted.add(type);
            }
        }
        DmaConsent consent = new DmaConsent(source, granted);
        if (!ConsentUtils.hasPrecedence(source, getPreferences().getConsent().source)) {
            getLogger().warning.logValue(source, "Lower precedence consent source ignored, proposed source");
            return;
        }
        getPreferences().getSharedPreferences().edit().putString(PreferenceStore.CONSENT, consent.serialized).apply();
        getLogger().debug.logValues(consent.serialized, timestamp, "Consent set. consent, time");
    }

    /** Sets measurement on or off (null: back to the default), kept across restarts if persist. */
    public void updateEnabled(Boolean enabled, boolean persist) {
        checkOnWorkerThread();
        getLogger().debug.logValue(enabled, "Setting measurement enabled");
        if (persist) {
            SharedPreferences.Editor edit = getPreferences().getSharedPreferences().edit();
            if (enabled == null) {
                edit.remove("measurement_enabled");
            } else {
                edit.putBoolean("measurement_enabled", enabled);
            }
            edit.apply();
        }
    }

    /** Starts the next queued registration unless one is still pending. */
    public void registerNextTrigger() {
        checkOnWorkerThread();
        if (triggerRegistrationPending || triggers.isEmpty()) {
            return;
        }
        triggerRegistrationPending = true;
        getLogger().verbose.logValue(triggers.poll().uri, "Registering trigger URI");
    }
}
