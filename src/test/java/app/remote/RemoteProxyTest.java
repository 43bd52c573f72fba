/*
 * Checks RemoteProxy.transact against an in-process stub: GreetStub reads a name from the request
 * and writes either a no-exception header and a greeting that includes the transaction code, or an
 * exception when the name is null. The test expects the reply to come back already past the
 * exception header, and a reply carrying an exception to be rethrown with its type and message.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {

    /** Greets the name it is sent; a missing name comes back as a remote exception. */
    private static final class GreetStub extends RemoteStub {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            String name = data.readString();
            if (name == null) {
                reply.writeException(new IllegalArgumentException("no name"));
            } else {
                reply.writeNoException();
                reply.writeString("hi " + name + " " + code);
            }
            return true;
        }
    }

    private static Parcel request(String name) {
        Parcel data = Parcel.obtain();
        data.writeString(name);
        return data;
    }

    @Test
    public void transactReturnsReplyOrThrowsRemoteException() throws Exception {
        RemoteProxy proxy = new RemoteProxy(new GreetStub());
        Parcel reply = proxy.transact(request("ann"), RemoteStub.transactionCode);
        // The trailing 0 is the code the stub saw, so RemoteStub.transactionCode is 0 and reaches
        // the stub unchanged.
        assertEquals("hi ann 0", reply.readString());
        reply.recycle();
        try {
            proxy.transact(request(null), RemoteStub.transactionCode);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("no name", e.getMessage());
        }
    }
}
