// Stand-in for the Maps SDK's bitmap descriptor factory: the default marker icon, which has no image here.
package com.google.android.gms.maps.model.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactoryDelegate {
    public ObjectWrapper defaultMarker() throws RemoteException {
        return new ObjectWrapper(null);
    }
}
