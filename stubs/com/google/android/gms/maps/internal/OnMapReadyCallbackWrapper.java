// Stand-in for the Maps SDK's map-ready callback wrapper: forwards the map to the app's callback.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class OnMapReadyCallbackWrapper implements OnMapReadyCallback {
    private final OnMapReadyCallback callback;

    public OnMapReadyCallbackWrapper(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        callback.onMapReady(googleMap);
    }
}
