// Stand-in for the Maps SDK's projection: the visible region is a square around the camera target, 360 / 2^zoom degrees wide.
package i4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class d_2 {
    private final CameraPosition camera;

    public d_2(CameraPosition camera) {
        this.camera = camera;
    }

    public j4.d_2 G3() throws RemoteException {
        double half = 180 / Math.pow(2, camera.zoom);
        LatLng target = camera.target;
        double south = Math.max(-90, target.r - half);
        double north = Math.min(90, target.r + half);
        double west = -180;
        double east = 180;
        // narrower than the world: the edges may cross the 180th meridian
        if (half < 180) {
            west = wrapLongitude(target.s - half);
            east = wrapLongitude(target.s + half);
        }
        return new j4.d_2(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }

    private static double wrapLongitude(double longitude) {
        return ((longitude + 180) % 360 + 360) % 360 - 180;
    }
}
