// Stand-in for the Maps SDK's marker delegate: keeps the marker's position and its map's marker list.
package com.google.android.gms.maps.model.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

public final class MarkerDelegate {
    private LatLng position;
    private final List<Marker> mapMarkers;

    public MarkerDelegate(LatLng position, List<Marker> mapMarkers) {
        this.position = position;
        this.mapMarkers = mapMarkers;
    }

    /** Removes the marker from its map. */
    public void remove() throws RemoteException {
        mapMarkers.removeIf(marker -> marker.delegate == this);
    }

    /** The marker's position. */
    public LatLng getPosition() throws RemoteException {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
