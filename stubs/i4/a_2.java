// Stand-in for the Maps SDK's camera update factory: an update wraps the camera position to move to.
package i4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import x3.b_2;

public final class a_2 {
    public b_2 y1(CameraPosition cameraPosition) throws RemoteException {
        return new b_2(cameraPosition);
    }
}
