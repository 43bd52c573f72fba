package callbacks;

import app.tasks.AppMeasurementImpl;
import app.tasks.TriggerRegistration;

/**
 * A small stand-in for an analytics SDK's callback of an asynchronous trigger registration,
 * under the names the project's code calls: it knows its owner and registration, and a failure
 * is logged, clears the pending registration and moves on to the next one.
 */
public class ResultHolder {
    public final AppMeasurementImpl owner;
    public final TriggerRegistration registration;

    public ResultHolder(AppMeasurementImpl owner, TriggerRegistration registration) {
        this.owner = owner;
        this.registration = registration;
    }

    public void onFailure(Throwable failure) {
        owner.triggerRegistrationPending = false;
        owner.getLogger().warning.logValues(registration.uri, failure, "Failed to register trigger URI");
        owner.registerNextTrigger();
    }
}
