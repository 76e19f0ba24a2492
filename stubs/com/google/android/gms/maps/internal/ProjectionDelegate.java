// Stand-in for the Maps SDK's projection: the visible region is a square around the camera target, 360 / 2^zoom degrees wide.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionDelegate {
    private final CameraPosition camera;

    public ProjectionDelegate(CameraPosition camera) {
        this.camera = camera;
    }

    public VisibleRegion getVisibleRegion() throws RemoteException {
        // Ignores tilt, bearing and view size, all of which shape the SDK's region; for example,
        // zoom 2 gives half 45, a 90-degree square.
        double half = 180 / Math.pow(2, camera.zoom);
        LatLng target = camera.target;
        double south = Math.max(-90, target.latitude - half);
        double north = Math.min(90, target.latitude + half);
        double west = -180;
        double east = 180;
        // narrower than the world: the edges may cross the 180th meridian
        if (half < 180) {
            west = wrapLongitude(target.longitude - half);
            east = wrapLongitude(target.longitude + half);
        }
        return new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }

    private static double wrapLongitude(double longitude) {
        return ((longitude + 180) % 360 + 360) % 360 - 180;
    }
}
