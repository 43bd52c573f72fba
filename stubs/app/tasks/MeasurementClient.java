package app.tasks;

import android.os.Bundle;
import android.os.RemoteException;


/**
 * A small stand-in for an analytics SDK's client side, under the names the project's code calls:
 * a value is sent to a receiver in a reply bundle under "r"; a failed send is logged.
 */
public class MeasurementClient {
    private final DebugLogger logger;

    public MeasurementClient(DebugLogger logger) {
        this.logger = logger;
    }

    public void sendLong(ReplyReceiver receiver, Long value) {
        Bundle reply = new Bundle();
        reply.putLong("r", value);
        try {
            receiver.onReply(reply);
        } catch (RemoteException e) {
            logger.error.logValue(e, "Failed to return a value to the receiver");
        }
    }
}
