/*
 * Runs MultiTask and BundleTask kinds one at a time on the test thread against a real
 * ServiceContainer and AppMeasurementImpl, and checks what each leaves behind: stored preferences,
 * the container logger's per-level message lists, fields of the objects involved, and the calls a
 * fake RemoteService records as strings. setUp marks the container initialized and builds a
 * ServiceHelper with no remote service attached, so tests that need the service set helper.service
 * themselves and kinds that use it first meet it missing. Which of MultiTask's arguments is the
 * target varies by kind.
 */
package app.tasks;

import static app.tasks.ConsentType.ANALYTICS_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import callbacks.ResultHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> serviceCalls = new ArrayList<>();
    /**
     * Each call is recorded as one string, so tests can check both what reached the service and in
     * which order.
     */
    private final RemoteService service = new RemoteService() {
        @Override
        public void setCurrentScreen(long id, String name, String screenClass, String packageName) {
            serviceCalls.add(id + " " + name + " " + screenClass + " " + packageName);
        }

        @Override
        public void setConsent(String consent) {
            serviceCalls.add("consent " + consent);
        }
    };
    private ServiceContainer container;
    private DebugLogger log;
    private SharedPreferences prefs;
    private ServiceHelper helper;
    private AppMeasurementImpl measurement;

    @Before
    public void setUp() {
        container = new ServiceContainer(context);
        // The container is marked initialized directly rather than through a start-up run.
        container.initialized = true;
        log = container.logger;
        prefs = container.preferences.getSharedPreferences();
        // The false flag and version 0 are the baseline here; only the consent test builds a
        // helper with other values.
        helper = new ServiceHelper(container, false, new ConsentUtils(0));
        measurement = new AppMeasurementImpl(container, helper, null);
    }

    @Test
    public void appIdChangeCallsOnIdChangedOnlyForADifferentEarlierId() {
        // The first id has no earlier one and the repeat matches it, so neither logs; only the
        // switch from a to b does.
        new MultiTask(measurement, 0, "a").run();
        new MultiTask(measurement, 0, "a").run();
        new MultiTask(measurement, 0, "b").run();
        assertEquals("b", measurement.getAppIdHolder().currentId);
        assertEquals(List.of("App id changed, now: b"), log.info.messages);
    }

    @Test
    public void sessionIdReachesReceiverUnlessConsentDeniedOrSessionExpired() {
        List<Bundle> replies = new ArrayList<>();
        ReplyReceiver receiver = replies::add;
        PreferenceStore store = container.preferences;
        store.sessionId.set(42);
        store.lastActivity.set(System.currentTimeMillis());
        // No consent is stored yet, so the receiver is sent null instead of the session id.
        new MultiTask(measurement, 1, receiver).run();
        // Storing a consent that grants analytics storage lets the next run reply with 42 under
        // key r.
        prefs.edit().putString(PreferenceStore.CONSENT, new DmaConsent(0, EnumSet.of(ANALYTICS_STORAGE)).serialized).apply();
        new MultiTask(measurement, 1, receiver).run();
        // Last activity two timeouts back counts as an expired session, so the reply is null again
        // although consent is granted.
        store.lastActivity.set(System.currentTimeMillis() - 2 * store.sessionTimeout);
        new MultiTask(measurement, 1, receiver).run();

        assertNull(replies.get(0));
        assertEquals(42L, replies.get(1).getLong("r"));
        assertNull(replies.get(2));
    }

    @Test
    public void enableIsStored() {
        new MultiTask(measurement, 2, false).run();
        // Reading with default true shows that false was really written.
        assertFalse(prefs.getBoolean("measurement_enabled", true));
    }

    @Test
    public void dmaConsentStoredOnlyFromHigherPrecedenceThenSentToService() {
        prefs.edit().putString("dma_consent_settings", "10:").apply();
        // Source 20 loses to the stored 10 while 5 later beats it, so a lower number means higher
        // precedence; a rejected proposal leaves the stored string untouched.
        new MultiTask(measurement, 3, new DmaConsent(20, EnumSet.of(ANALYTICS_STORAGE))).run();
        assertEquals("10:", prefs.getString("dma_consent_settings", null));
        assertEquals(List.of("Lower precedence consent source ignored, proposed source: 20"), log.warning.messages);

        // With DMA_CONSENT_SERVICE on and a service attached, accepted consent is stored as
        // source:types and sent to the service in that same form.
        container.config.enabled.add(FeatureFlag.DMA_CONSENT_SERVICE);
        helper.service = service;
        new MultiTask(measurement, 3, new DmaConsent(5, EnumSet.of(ANALYTICS_STORAGE))).run();
        assertEquals("5:ANALYTICS_STORAGE", prefs.getString("dma_consent_settings", null));
        assertEquals(List.of("consent 5:ANALYTICS_STORAGE"), serviceCalls);

        // A remote service older than 241200 gets the consent with the next upload instead.
        ServiceHelper oldRemote = new ServiceHelper(container, true, new ConsentUtils(241199));
        oldRemote.service = service;
        // Source 0 outranks the stored 5, yet the service gets no second call; the empty set shows
        // in the log as 0: with nothing after the colon.
        new MultiTask(new AppMeasurementImpl(container, oldRemote, null), 3, new DmaConsent(0, EnumSet.noneOf(ConsentType.class))).run();
        assertEquals(1, serviceCalls.size());
        assertTrue(log.verbose.messages.contains("Consent left for the next upload: 0:"));
    }

    @Test
    public void eventInterceptorIsSetOnce() {
        AppMeasurementDynamiteService dynamite = new AppMeasurementDynamiteService();
        dynamite.container = container;
        ResultHolder first = new ResultHolder(measurement, null);
        ResultHolder second = new ResultHolder(measurement, null);
        new MultiTask(first, 4, dynamite).run();
        // Setting the same interceptor again is accepted; only a different one while one is set
        // throws.
        new MultiTask(first, 4, dynamite).run();
        assertThrows(IllegalStateException.class, () -> new MultiTask(second, 4, dynamite).run());
        assertSame(first, measurement.eventInterceptor);
        // Passing null clears the slot, after which a different interceptor may be set.
        new MultiTask(null, 4, dynamite).run();
        new MultiTask(second, 4, dynamite).run();
        assertSame(second, measurement.eventInterceptor);
    }

    @Test
    public void currentScreenGoesToServiceAndClosingSendsACleared() {
        ScreenInfo screen = new ScreenInfo(7, "Menu", "MenuActivity");
        // With no service attached the send fails and is logged as an error instead of throwing.
        new MultiTask(helper, screen, 5).run();
        assertEquals(List.of("Failed to send current screen to service"), log.error.messages);

        helper.service = service;
        new MultiTask(helper, screen, 5).run();
        ScreenTracker tracker = new ScreenTracker(helper);
        tracker.currentScreen = screen;
        // The closing task clears the tracker's current screen and sends a cleared one: id 0 and
        // null names, still with the app's package name.
        new BundleTask(tracker, screen, 99L).run();
        String pkg = context.getPackageName();
        assertNull(tracker.currentScreen);
        assertEquals(List.of("7 Menu MenuActivity " + pkg, "0 null null " + pkg), serviceCalls);
    }

    @Test
    public void disconnectClearsServiceAndReconnectsOnce() {
        helper.service = service;
        ComponentName name = new ComponentName("pkg", "Service");
        new MultiTask(name, 6, new ServiceConnectionImpl(helper)).run();
        // The second disconnect finds the service already null, so it logs no second disconnect
        // and starts no second connection.
        new MultiTask(name, 6, new ServiceConnectionImpl(helper)).run();
        assertNull(helper.service);
        assertEquals(List.of("Disconnected from device MeasurementService: " + name), log.debug.messages);
        assertEquals(List.of("Connecting to the measurement service"), log.verbose.messages);
    }

    @Test
    public void pendingCoreTasksAreQueuedAndProcessedAfterStart() {
        AppMeasurementCore core = new AppMeasurementCore(container, null);
        List<String> ran = new ArrayList<>();
        // Before initialized is set, submitting a task throws instead of queueing it.
        assertThrows(IllegalStateException.class, () -> new MultiTask(core, () -> ran.add("early")).run());
        core.initialized = true;
        new MultiTask(core, () -> {
            ran.add("first");
            // A task submitted while another runs is queued, not run inline, so second follows
            // first done and the queue is empty afterwards.
            new MultiTask(core, () -> ran.add("second")).run();
            ran.add("first done");
        }).run();
        assertEquals(List.of("first", "first done", "second"), ran);
        assertTrue(core.pendingTasks.isEmpty());
    }

    @Test
    public void coreStartUpBuildsPartsInOrderAndRecordsStartTimeOnce() {
        AppMeasurementCore core = new AppMeasurementCore(container, new ConfigStore(context.getSharedPreferences("core", 0)));
        long before = System.currentTimeMillis();
        new MultiTask(core, null, 8).run();

        assertTrue(core.initialized);
        assertNotNull(core.statsCollector);
        assertNotNull(core.serviceInitializer);
        assertSame(core.configStore, container.config.configStore);
        // The verbose messages fix the start-up order: the five managers in turn, then client
        // preparation, then uploads.
        assertEquals(List.of("ClientManager initialized", "EventProcessor initialized", "UploadManager initialized",
                "TriggerProcessor initialized", "PreloadManager initialized", "Clients prepared", "Uploads started"),
                log.verbose.messages);
        assertTrue(log.error.messages.isEmpty());
        assertTrue(core.eventProcessor.startTime.get() >= before);

        // A start time already recorded is kept: the second start-up leaves 5 instead of writing
        // the current time.
        core.eventProcessor.startTime.set(5);
        new MultiTask(core, null, 8).run();
        assertEquals(5, core.eventProcessor.startTime.get());
    }

    @Test
    public void triggerRegistrationResultIsStoredOrLoggedAndFailureReported() {
        container.config.enabled.add(FeatureFlag.TRIGGER_URI_STORAGE);
        ResultHolder holder = new ResultHolder(measurement, new TriggerRegistration("https://a.test/t", 3, 77L));
        measurement.triggerRegistrationPending = true;
        measurement.triggers.add(new TriggerRegistration("https://a.test/next", 4, 78L));
        // A completed future counts as success; with a further trigger queued and pending set, the
        // next registration starts and pending stays true.
        MultiTask task = new MultiTask(CompletableFuture.completedFuture(null), 15, holder);
        task.run();
        // With TRIGGER_URI_STORAGE on, success stores the registration's long under its int key,
        // 77 under 3.
        assertEquals(Long.valueOf(77L), container.preferences.getTriggerUris().get(3));
        assertEquals(1, measurement.triggerStatus);
        assertTrue(measurement.triggerRegistrationPending);
        assertEquals(List.of("Registering trigger URI: https://a.test/next"), log.verbose.messages);
        assertEquals("MultiTask{" + holder + "}", task.toString());

        // With the flag off nothing is stored under key 5, the run is only logged, and pending
        // ends false.
        container.config.enabled.clear();
        new MultiTask(CompletableFuture.completedFuture(null), 15,
                new ResultHolder(measurement, new TriggerRegistration("https://a.test/off", 5, 79L))).run();
        assertNull(container.preferences.getTriggerUris().get(5));
        assertFalse(measurement.triggerRegistrationPending);
        assertEquals(List.of("Successfully registered trigger URI: https://a.test/t",
                "registerTriggerAsync ran. uri: https://a.test/off"), log.info.messages);

        CompletableFuture<Object> failed = new CompletableFuture<>();
        failed.completeExceptionally(new IOException("offline"));
        // A failed future is logged as a warning with the URI and the exception's text.
        new MultiTask(failed, 15, holder).run();
        assertEquals(List.of("Failed to register trigger URI: https://a.test/t, java.io.IOException: offline"),
                log.warning.messages);
    }

    @Test
    public void consentBundleAppliesOnlyWithoutGoogleAppId() {
        Bundle bundle = new Bundle();
        bundle.putString("analytics_storage", "granted");
        // A google app id is set here, so the bundle's consent is ignored and analytics storage
        // stays ungranted.
        new BundleTask(new AppMeasurementImpl(container, helper, "app-id"), bundle, 10L).run();
        assertFalse(container.preferences.getConsent().isGranted(ANALYTICS_STORAGE));
        assertEquals(List.of("Using developer consent only; google app id found"), log.verbose.messages);

        // measurement has a null app id, so the same bundle now grants analytics storage.
        new BundleTask(measurement, bundle, 10L).run();
        assertTrue(container.preferences.getConsent().isGranted(ANALYTICS_STORAGE));
    }
}
