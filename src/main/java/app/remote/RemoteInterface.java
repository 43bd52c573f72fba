package app.remote;

/** The type RemoteProxy and RemoteStub share; it declares nothing of its own. */
public interface RemoteInterface {
}
