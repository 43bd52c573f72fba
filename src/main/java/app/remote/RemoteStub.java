/*
 * Base for the receiving side of the remote interface, declaring transaction code 0.
 */
package app.remote;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface {
	
    public static final int transactionCode = 0;
	
}
