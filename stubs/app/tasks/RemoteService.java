package app.tasks;

import android.os.RemoteException;

/**
 * A small stand-in for an analytics SDK's measurement service interface, under the names the
 * project's code calls.
 */
public interface RemoteService {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void setConsent(String serializedConsent) throws RemoteException;
}
