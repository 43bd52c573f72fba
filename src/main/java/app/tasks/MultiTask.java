/*
 * Multiplexes many unrelated deferred jobs in one Runnable, with the kind code given at
 * construction selecting the branch that run() takes. The branches cover app id and session id
 * handling, enable toggling, DMA consent storage, event interceptor setup, screen and disconnect
 * handling for the service helper, core startup and pending-task queuing, task continuations and
 * listener callbacks, callable execution, trigger registration results, and a loop that drains a
 * TaskQueue. payload and target hold kind-specific objects that each branch casts back, so a task
 * built with the wrong argument order fails with ClassCastException when it runs. The two general
 * constructors place their objects in opposite orders, and payload is reassigned only by the
 * queue-draining branch.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import callbacks.ResultHolder;
import clock.Clock;
import components.AppComponents;
import context.DefaultContext;
import dispatch.TaskQueue;
import executor.CallbackExecutor;
import format.ToStringHelper;
import format.ValueHolder;
import tasks.CancelListener;
import tasks.CompleteListener;
import tasks.ContinuationException;
import tasks.ContinuationTask;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.TaskListenerHolder;
import validation.Checks;

public final class MultiTask implements Runnable {

    // selects which task run() performs
    public final int kind;
    /**
     * Kind-specific input. It is not final because the queue-draining branch replaces it with each
     * next task it pulls.
     */
    public Object payload;
    /**
     * Kind-specific receiver of the work, such as a listener holder, continuation, service helper,
     * measurement core or queue.
     */
    public final Object target;

    /**
     * Builds kind 7, which adds runnable to the core's pending list and then processes that list.
     */
    public MultiTask(AppMeasurementCore appMeasurementCore, Runnable runnable) {
        this.kind = 7;
        this.payload = appMeasurementCore;
        this.target = runnable;
    }

    /**
     * Used by kind 11. It hands the finished task to a CompleteListener, reading the listener
     * under the holder's lock and skipping it when null, so a holder whose listener has been
     * cleared receives nothing.
     */
    private final void notifyConsent() {
        synchronized (((TaskListenerHolder) this.target).lock) {
            if (((TaskListenerHolder) this.target).listener != null) {
                ((CompleteListener) ((TaskListenerHolder) this.target).listener).onComplete((TaskImpl) this.payload);
            }
        }
    }

    /**
     * Used by kind 12. It passes the task's exception to a FailureListener under the same lock;
     * checkNotNull requires the task to actually carry an exception when this runs.
     */
    private final void notifyError() {
        synchronized (((TaskListenerHolder) this.target).lock) {
            if (((TaskListenerHolder) this.target).listener != null) {
                Exception exception = ((TaskImpl) this.payload).getException();
                Checks.checkNotNull(exception);
                ((FailureListener) ((TaskListenerHolder) this.target).listener).onFailure(exception);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskImpl task;
        switch (kind) {
            case 0:
                // Kind 0 stores the new app id. onIdChanged fires only when an old id existed and
                // differs: old "a" and new "b" triggers it, while an old null or an unchanged id
                // only overwrites the field.
                int changed = 0;
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.payload;
                String newId = (String) this.target;
                AppIdHolder appIdHolder = appMeasurementImpl.getAppIdHolder();
                String oldId = appIdHolder.currentId;
                if (oldId != null && !oldId.equals(newId)) {
                    changed = 1;
                }
                appIdHolder.currentId = newId;
                if (changed != 0) {
                    appMeasurementImpl.getAppIdHolder().onIdChanged();
                    return;
                }
                return;
            case 1:
                // Kind 1 answers a session id request. The id is sent only when analytics storage
                // consent is granted, the session is not expired at the current time, and the
                // stored id is nonzero; in every other case the receiver is sent null.
                Long sessionId = null;
                AppComponents components = ((AppMeasurementImpl) this.payload).getComponents();
                if (!components.getPreferences().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    components.getLogger().verbose.log("Analytics storage consent denied; will not get session id");
                } else {
                    PreferenceStore preferences = components.getPreferences();
                    ((Clock) components.getClock()).getClass();
                    if (!preferences.isSessionExpired(System.currentTimeMillis()) && components.getPreferences().sessionId.get() != 0) {
                        sessionId = Long.valueOf(components.getPreferences().sessionId.get());
                    }
                }
                if (sessionId != null) {
                    MeasurementClient measurementClient = ((ServiceContainer) ((AppMeasurementImpl) this.payload).container).client;
                    ServiceContainer.checkClient(measurementClient);
                    measurementClient.sendLong((ReplyReceiver) this.target, sessionId);
                    return;
                }
                // Only a RemoteException from delivering the null reply is caught and logged; the
                // sendLong path above sits outside this try.
                try {
                    ((ReplyReceiver) this.target).onReply(null);
                    return;
                } catch (RemoteException e) {
                    DebugLogger debugLogger = ((ServiceContainer) ((AppMeasurementImpl) this.payload).container).logger;
                    ServiceContainer.checkLogger(debugLogger);
                    debugLogger.error.logValue(e, "getSessionId failed with exception");
                    return;
                }
            // Kind 2 passes the Boolean target to updateEnabled, with true as the second argument.
            case 2:
                ((AppMeasurementImpl) this.payload).updateEnabled((Boolean) this.target, true);
                return;
            case 3:
                PreferenceStore preferences = ((AppMeasurementImpl) this.payload).getPreferences();
                DmaConsent dmaConsent = (DmaConsent) this.target;
                preferences.checkOnWorkerThread();
                preferences.checkOnWorkerThread();
                // The stored settings are parsed from shared preferences, with a null string when
                // absent. The new consent is written only if its source has precedence over the
                // stored source; otherwise a warning is logged and nothing else changes.
                DmaConsent storedConsent = DmaConsent.parse(preferences.getSharedPreferences().getString("dma_consent_settings", null));
                if (ConsentUtils.hasPrecedence(dmaConsent.source, storedConsent.source)) {
                    SharedPreferences.Editor edit = preferences.getSharedPreferences().edit();
                    edit.putString("dma_consent_settings", dmaConsent.serialized);
                    edit.apply();
                    ((AppMeasurementImpl) this.payload).getLogger().debug.logValue((DmaConsent) this.target, "Setting DMA consent. consent");
                    // With the DMA consent service flag on, a local service or a remote one
                    // reporting version 241200 or later gets ServiceTask kind 1. Every other case,
                    // including the flag being off, falls through to sendConsent(false).
                    if (((AppMeasurementImpl) this.payload).getConfig().isEnabled(null, FeatureFlag.DMA_CONSENT_SERVICE)) {
                        ServiceHelper serviceHelper = ((AppMeasurementImpl) this.payload).getServiceHelper();
                        serviceHelper.checkOnWorkerThread();
                        serviceHelper.checkInitialized();
                        if (!serviceHelper.usesRemoteService() || serviceHelper.getUtils().getServiceVersion() >= 241200) {
                            ServiceHelper serviceHelper2 = ((AppMeasurementImpl) this.payload).getServiceHelper();
                            serviceHelper2.checkOnWorkerThread();
                            serviceHelper2.checkInitialized();
                            serviceHelper2.runOnService(new ServiceTask(serviceHelper2, 1));
                            return;
                        }
                    }
                    ((AppMeasurementImpl) this.payload).getServiceHelper().sendConsent(false);
                    return;
                }
                ((AppMeasurementImpl) this.payload).getLogger().warning.logValue(((DmaConsent) this.target).source, "Lower precedence consent source ignored, proposed source");
                return;
            case 4:
                // Kind 4 installs the event interceptor on the worker thread. A different non-null
                // interceptor fails checkState if one is already set, while re-setting the same
                // one or passing null passes the check; null then clears the field.
                AppMeasurementImpl appMeasurementImpl2 = ((AppMeasurementDynamiteService) this.target).container.measurement;
                ServiceContainer.checkMeasurement(appMeasurementImpl2);
                ResultHolder resultHolder = (ResultHolder) this.payload;
                appMeasurementImpl2.checkOnWorkerThread();
                appMeasurementImpl2.checkInitialized();
                if (resultHolder != null && resultHolder != appMeasurementImpl2.eventInterceptor) {
                    Checks.checkState("EventInterceptor already set.", appMeasurementImpl2.eventInterceptor == null);
                }
                appMeasurementImpl2.eventInterceptor = resultHolder;
                return;
            case 5:
                // Kind 5 pushes the current screen to the connected service. Without a connected
                // service only an error is logged, and onServiceUsed runs only after
                // setCurrentScreen returns without throwing.
                ServiceHelper serviceHelper = (ServiceHelper) this.target;
                RemoteService remoteService = serviceHelper.service;
                if (remoteService == null) {
                    serviceHelper.getLogger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    // A null payload sends screen id 0 with a null name and class, which is the
                    // clearing form.
                    if (((ScreenInfo) this.payload) == null) {
                        remoteService.setCurrentScreen(0L, null, null, serviceHelper.getContext().getPackageName());
                    } else {
                        remoteService.setCurrentScreen(((ScreenInfo) this.payload).screenId, ((ScreenInfo) this.payload).screenName, ((ScreenInfo) this.payload).screenClass, serviceHelper.getContext().getPackageName());
                    }
                    ((ServiceHelper) this.target).onServiceUsed();
                    return;
                } catch (RemoteException e) {
                    ((ServiceHelper) this.target).getLogger().error.logValue(e, "Failed to send current screen to the service");
                    return;
                }
            case 6:
                // Kind 6 handles a disconnect. The service reference is cleared and reconnect is
                // called only when a service was set, so a second disconnect notice for an
                // already-cleared service does nothing.
                ServiceHelper serviceHelper2 = ((ServiceConnectionImpl) this.target).serviceHelper;
                ComponentName componentName = (ComponentName) this.payload;
                serviceHelper2.checkOnWorkerThread();
                if (serviceHelper2.service != null) {
                    serviceHelper2.service = null;
                    serviceHelper2.getLogger().debug.logValue(componentName, "Disconnected from device MeasurementService");
                    serviceHelper2.checkOnWorkerThread();
                    serviceHelper2.reconnect();
                    return;
                }
                return;
            // Kind 7: checkStarted runs before the queue is touched. The pending list is created
            // lazily on first use, and processPendingTasks then runs with this runnable appended
            // after any earlier entries.
            case 7:
                ((AppMeasurementCore) this.payload).checkStarted();
                AppMeasurementCore appMeasurementCore = (AppMeasurementCore) this.payload;
                Runnable runnable = (Runnable) this.target;
                appMeasurementCore.getScheduler().checkOnWorkerThread();
                if (appMeasurementCore.pendingTasks == null) {
                    appMeasurementCore.pendingTasks = new ArrayList<>();
                }
                appMeasurementCore.pendingTasks.add(runnable);
                ((AppMeasurementCore) this.payload).processPendingTasks();
                return;
            // Kind 8 starts the core on the worker thread. It builds and initializes each
            // component in a fixed order, and the config store is wired into the runtime settings
            // before the event processor is created.
            case 8:
                AppMeasurementCore appMeasurementCore2 = (AppMeasurementCore) this.target;
                appMeasurementCore2.getScheduler().checkOnWorkerThread();
                appMeasurementCore2.statsCollector = new StatsCollector(appMeasurementCore2);
                ClientManager clientManager = new ClientManager(appMeasurementCore2);
                clientManager.initialize();
                appMeasurementCore2.clientManager = clientManager;
                RuntimeSettings runtimeSettings = appMeasurementCore2.getRuntimeSettings();
                ConfigStore configStore = appMeasurementCore2.configStore;
                Checks.checkNotNull(configStore);
                runtimeSettings.configStore = configStore;
                EventProcessor eventProcessor = new EventProcessor(appMeasurementCore2);
                eventProcessor.initialize();
                appMeasurementCore2.eventProcessor = eventProcessor;
                UploadManager uploadManager = new UploadManager(appMeasurementCore2);
                uploadManager.initialize();
                appMeasurementCore2.uploadManager = uploadManager;
                TriggerProcessor triggerProcessor = new TriggerProcessor(appMeasurementCore2);
                triggerProcessor.initialize();
                appMeasurementCore2.triggerProcessor = triggerProcessor;
                PreloadManager preloadManager = new PreloadManager(appMeasurementCore2);
                preloadManager.initialize();
                appMeasurementCore2.preloadManager = preloadManager;
                appMeasurementCore2.serviceInitializer = new ServiceInitializer(appMeasurementCore2);
                // A mismatch between initializedCount and expectedCount is only logged;
                // initialized is set to true regardless.
                if (appMeasurementCore2.initializedCount != appMeasurementCore2.expectedCount) {
                    appMeasurementCore2.getLogger().error.logValues(Integer.valueOf(appMeasurementCore2.initializedCount), Integer.valueOf(appMeasurementCore2.expectedCount), "Not all upload components initialized");
                }
                appMeasurementCore2.initialized = true;
                // The second phase prepares the client manager and records the event processor's
                // start time only if it is still 0, so an existing nonzero start time is kept; it
                // then starts uploads.
                AppMeasurementCore appMeasurementCore3 = (AppMeasurementCore) this.target;
                appMeasurementCore3.getScheduler().checkOnWorkerThread();
                ClientManager clientManager2 = appMeasurementCore3.clientManager;
                AppMeasurementCore.checkCreated(clientManager2);
                clientManager2.prepare();
                if (appMeasurementCore3.eventProcessor.startTime.get() == 0) {
                    StoredLong startTime = appMeasurementCore3.eventProcessor.startTime;
                    ((Clock) appMeasurementCore3.getClock()).getClass();
                    startTime.set(System.currentTimeMillis());
                }
                appMeasurementCore3.startUploads();
                return;
            case 9:
                // Kind 9 runs a value-returning continuation, and a canceled source cancels the
                // result task without calling it. A ContinuationException is unwrapped when its
                // cause is an Exception, so the result task carries the original error; otherwise
                // the wrapper itself is stored.
                if (((TaskImpl) this.payload).canceled) {
                    ((ContinuationTask) this.target).resultTask.setCanceled();
                    return;
                }
                Object value;
                try {
                    value = ((ContinuationTask) this.target).continuation.then((TaskImpl) this.payload);
                } catch (ContinuationException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationTask) this.target).resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationTask) this.target).resultTask.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((ContinuationTask) this.target).resultTask.setException(e);
                    return;
                }
                ((ContinuationTask) this.target).resultTask.setResult(value);
                return;
            case 10:
                // Kind 10 runs a continuation that returns another task, using the same exception
                // unwrapping as kind 9, and chains the result task to the returned task.
                try {
                    task = (TaskImpl) ((ContinuationTask) this.target).continuation.then((TaskImpl) this.payload);
                } catch (ContinuationException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationTask) this.target).resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationTask) this.target).resultTask.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((ContinuationTask) this.target).resultTask.setException(e);
                    return;
                }
                // A null returned task is reported through onFailure as a NullPointerException
                // instead of being thrown.
                if (task == null) {
                    ((ContinuationTask) this.target).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    ContinuationTask continuationTask = (ContinuationTask) this.target;
                    // The continuation is registered as success, failure and cancel listener on
                    // the default executor, with flushIfComplete called after each add so a task
                    // that has already finished is checked for each new listener.
                    CallbackExecutor executor = TaskExecutors.DEFAULT;
                    task.listeners.add(new TaskListenerHolder(executor, (SuccessListener) continuationTask));
                    task.flushIfComplete();
                    task.listeners.add(new TaskListenerHolder((Executor) executor, (FailureListener) continuationTask));
                    task.flushIfComplete();
                    task.listeners.add(new TaskListenerHolder(executor, (CancelListener) continuationTask));
                    task.flushIfComplete();
                    return;
                }
            case 11:
                notifyConsent();
                return;
            case 12:
                notifyError();
                return;
            case 13:
                // Kind 13 passes the task's result to a SuccessListener under the holder's lock,
                // and skips the call if the listener was cleared.
                synchronized (((TaskListenerHolder) this.target).lock) {
                    if (((TaskListenerHolder) this.target).listener != null) {
                        ((SuccessListener) ((TaskListenerHolder) this.target).listener).onSuccess(((TaskImpl) this.payload).getResult());
                    }
                }
                return;
            case 14:
                // Kind 14 runs the Callable and completes the task with its result. An Exception
                // is stored as is, and any other Throwable, such as an Error, is wrapped in a
                // RuntimeException before being stored.
                try {
                    ((TaskImpl) this.payload).setResult(((Callable) this.target).call());
                    return;
                } catch (Exception e) {
                    ((TaskImpl) this.payload).setException(e);
                    return;
                } catch (Throwable t) {
                    ((TaskImpl) this.payload).setException(new RuntimeException(t));
                    return;
                }
            case 15:
                // Kind 15 handles the outcome of a trigger registration future. A RuntimeException
                // or Error goes to onFailure directly, while an ExecutionException passes its
                // cause instead.
                try {
                    Checks.getDone((Future) this.payload);
                } catch (RuntimeException | Error e) {
                    ResultHolder resultHolder3 = (ResultHolder) this.target;
                    resultHolder3.onFailure(e);
                    return;
                } catch (ExecutionException e) {
                    ResultHolder resultHolder4 = (ResultHolder) this.target;
                    resultHolder4.onFailure(e.getCause());
                    return;
                }
                ResultHolder resultHolder2 = (ResultHolder) this.target;
                AppMeasurementImpl appMeasurementImpl3 = (AppMeasurementImpl) resultHolder2.owner;
                appMeasurementImpl3.checkOnWorkerThread();
                // With trigger URI storage enabled, the registration's key and value are saved
                // into the preferences' trigger map, the status is set to 1, and the next trigger
                // is registered. With it disabled, nothing is stored: only the pending flag is
                // cleared before moving on.
                if (appMeasurementImpl3.getConfig().isEnabled(null, FeatureFlag.TRIGGER_URI_STORAGE)) {
                    SparseArray triggerUris = ((AppMeasurementImpl) resultHolder2.owner).getPreferences().getTriggerUris();
                    triggerUris.put(((TriggerRegistration) resultHolder2.registration).key, ((TriggerRegistration) resultHolder2.registration).value);
                    ((AppMeasurementImpl) resultHolder2.owner).getPreferences().setTriggerUris(triggerUris);
                    AppMeasurementImpl appMeasurementImpl4 = (AppMeasurementImpl) resultHolder2.owner;
                    appMeasurementImpl4.triggerRegistrationPending = false;
                    appMeasurementImpl4.triggerStatus = 1;
                    appMeasurementImpl4.getLogger().info.logValue(((TriggerRegistration) resultHolder2.registration).uri, "Successfully registered trigger URI");
                    ((AppMeasurementImpl) resultHolder2.owner).registerNextTrigger();
                    return;
                }
                AppMeasurementImpl appMeasurementImpl5 = (AppMeasurementImpl) resultHolder2.owner;
                appMeasurementImpl5.triggerRegistrationPending = false;
                appMeasurementImpl5.registerNextTrigger();
                ((AppMeasurementImpl) resultHolder2.owner).getLogger().info.logValue(((TriggerRegistration) resultHolder2.registration).uri, "registerTriggerAsync ran. uri");
                return;
            default:
                // Any other kind drains a TaskQueue on the current thread. It runs payload,
                // catching every Throwable so that one failing task does not end the loop, and
                // then takes the next task, returning once the queue yields null.
                int count = 0;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable t) {
                        ExceptionHandler.handle(DefaultContext.INSTANCE, t);
                    }
                    TaskQueue taskQueue = (TaskQueue) this.target;
                    AtomicIntegerFieldUpdater updater = TaskQueue.WORKER_COUNT;
                    Runnable next = taskQueue.nextTask();
                    if (next != null) {
                        // payload is updated before any possible dispatch, so the re-dispatched
                        // runnable resumes with the next task rather than rerunning the finished
                        // one.
                        this.payload = next;
                        int nextCount = count + 1;
                        // after 16 tasks, hand the thread back if the dispatcher asks for it
                        if (nextCount < 16 || !((TaskQueue) this.target).dispatcher.needsDispatch()) {
                            // Worked count: after the 16th consecutive task, nextCount reaches 16,
                            // and from then on every further iteration consults needsDispatch.
                            count = nextCount;
                        } else {
                            TaskQueue taskQueue2 = (TaskQueue) this.target;
                            taskQueue2.dispatcher.dispatch(taskQueue2, this);
                            return;
                        }
                    } else {
                        return;
                    }
                }
        }
    }

    /**
     * For kind 15, the ResultHolder is appended to the helper's value chain by linking a new
     * ValueHolder after tail and moving tail to it; every other kind uses Object's default string.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 15:
                ToStringHelper toStringHelper = new ToStringHelper(MultiTask.class.getSimpleName(), 0);
                ResultHolder resultHolder = (ResultHolder) this.target;
                ValueHolder holder = new ValueHolder();
                toStringHelper.tail.next = holder;
                toStringHelper.tail = holder;
                holder.value = resultHolder;
                return toStringHelper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Stores obj as payload and obj2 as target.
     */
    public MultiTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Reverses the order of the other constructor: the first object becomes target and the second
     * becomes payload. For example, new MultiTask(serviceHelper, null, 5) yields target
     * serviceHelper and a null screen payload.
     */
    public MultiTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.payload = obj2;
        this.target = obj;
    }
}
