// Stand-in for the Maps SDK's LatLngBounds: southwest (r) and northeast (s) corners.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng r;
    public final LatLng s;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.r = southwest;
        this.s = northeast;
    }
}
