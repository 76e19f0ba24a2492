// Stand-in for the Maps SDK's marker: its delegate holds its position and removes it from its map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.model.internal.MarkerDelegate;

public final class Marker {
    public final MarkerDelegate delegate;

    public Marker(MarkerDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPosition(LatLng position) {
        delegate.setPosition(position);
    }
}
