// Stand-in for the Maps SDK's map delegate: holds the markers and the camera in memory.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMapDelegate {
    public final List<Marker> markers = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);

    /** The projection of the current camera. */
    public ProjectionDelegate getProjection() throws RemoteException {
        return new ProjectionDelegate(camera);
    }

    /** Moves the camera to the position the update wraps. */
    public void moveCamera(ObjectWrapper cameraUpdate) throws RemoteException {
        // Takes only updates wrapping a CameraPosition; the SDK also has zoom, scroll and bounds
        // updates.
        camera = (CameraPosition) cameraUpdate.wrapped;
    }
}
