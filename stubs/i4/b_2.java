// Stand-in for the Maps SDK's map delegate: holds the markers and the camera in memory.
package i4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<j4.b_2> markers = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);

    /** The projection of the current camera. */
    public d_2 w2() throws RemoteException {
        return new d_2(camera);
    }

    /** Moves the camera to the position the update wraps. */
    public void U3(x3.b_2 cameraUpdate) throws RemoteException {
        camera = (CameraPosition) cameraUpdate.wrapped;
    }
}
