package app.tasks;

/**
 * A small stand-in for an analytics SDK's service connection, under the names the project's code
 * calls: it belongs to one service helper.
 */
public class ServiceConnectionImpl {
    public final ServiceHelper serviceHelper;

    public ServiceConnectionImpl(ServiceHelper serviceHelper) {
        this.serviceHelper = serviceHelper;
    }
}
