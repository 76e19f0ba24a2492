// Stand-in for the Maps SDK's marker delegate: keeps the marker's position and its map's marker list.
package j4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class e_2 {
    LatLng position;
    private final List<b_2> mapMarkers;

    public e_2(LatLng position, List<b_2> mapMarkers) {
        this.position = position;
        this.mapMarkers = mapMarkers;
    }

    /** Removes the marker from its map. */
    public void n() throws RemoteException {
        mapMarkers.removeIf(marker -> marker.a == this);
    }

    /** The marker's position. */
    public LatLng j() throws RemoteException {
        return position;
    }
}
