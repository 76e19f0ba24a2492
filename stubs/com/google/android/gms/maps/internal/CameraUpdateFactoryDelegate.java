// Stand-in for the Maps SDK's camera update factory: an update wraps the camera position to move to.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactoryDelegate {
    public ObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        return new ObjectWrapper(cameraPosition);
    }
}
