package app.tasks;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * A small stand-in for an analytics SDK's reply receiver, under the names the project's code
 * calls: onReply takes the reply bundle, or null for no value.
 */
public interface ReplyReceiver {
    void onReply(Bundle reply) throws RemoteException;
}
