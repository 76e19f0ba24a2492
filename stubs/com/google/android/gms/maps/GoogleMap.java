// Stand-in for the Maps SDK's GoogleMap: keeps its markers and camera in memory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.GoogleMapDelegate;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.internal.MarkerDelegate;

public final class GoogleMap {
    public final GoogleMapDelegate delegate;

    public GoogleMap(GoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    /** Adds a marker at the options' position. */
    public Marker addMarker(MarkerOptions options) {
        // Uses only the position; the icon, anchor and flat are dropped.
        Marker marker = new Marker(new MarkerDelegate(options.position, delegate.markers));
        delegate.markers.add(marker);
        return marker;
    }
}
