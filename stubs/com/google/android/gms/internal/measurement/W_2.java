package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * A small stand-in for an analytics SDK's reply receiver, under the names the project's code
 * calls: f0 takes the reply bundle, or null for no value.
 */
public interface W_2 {
    void f0(Bundle reply) throws RemoteException;
}
