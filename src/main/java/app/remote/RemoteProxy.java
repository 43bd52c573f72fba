/*
 * Wraps a remote IBinder as the remote interface; transact sends a request parcel the caller has
 * filled and returns the reply parcel.
 */
package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteInterface, IInterface {
	
    public RemoteProxy(final IBinder iBinder) {
        this.remote = iBinder;        
    }
	
    @Override
	public IBinder asBinder() {
        return this.remote;
    }
	
    // Sends the request and returns the reply; the request parcel is always recycled.
    public final Parcel transact(final Parcel parcel, final int n) throws RemoteException {	
        final Parcel obtain = Parcel.obtain();
		
		try {	 
            // Flags 0 makes this a blocking two-way call, so the reply is filled before transact
            // returns.
            this.remote.transact(n, parcel, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply; on success the caller
            // owns the returned reply and must recycle it.
            obtain.readException();
        }
		
		catch(final RuntimeException e) {
            obtain.recycle();
            throw e;
        }
		
        finally {
            parcel.recycle();
        }	 
        return obtain;
    }
	
	public final IBinder remote;
}
