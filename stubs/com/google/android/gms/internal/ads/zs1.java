// Stand-in for the Maps SDK's RuntimeRemoteException: an unchecked wrapper for a RemoteException.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class zs1 extends RuntimeException {
    public zs1(RemoteException cause) {
        super(cause);
    }
}
