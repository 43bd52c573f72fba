package app.tasks;

/**
 * A small stand-in for an analytics SDK's service call, under the names the project's code
 * calls: what picks the call; 1 sends the stored consent through the service.
 */
public class ServiceTask implements Runnable {
    private final ServiceHelper serviceHelper;
    private final int what;

    public ServiceTask(ServiceHelper serviceHelper, int what) {
        this.serviceHelper = serviceHelper;
        this.what = what;
    }

    @Override
    public void run() {
        if (what == 1) {
            serviceHelper.sendConsent(true);
        }
    }
}
