// Stand-in for the Maps SDK's map-fragment delegate: hands callbacks the fragment's map.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;

public final class MapFragmentDelegate {
    private final GoogleMap map;

    public MapFragmentDelegate(GoogleMap map) {
        this.map = map;
    }

    public void getMapAsync(OnMapReadyCallbackWrapper callback) throws RemoteException {
        callback.onMapReady(map);
    }
}
