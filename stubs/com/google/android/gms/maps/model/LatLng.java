// Stand-in for the Maps SDK's LatLng: a latitude (r) and longitude (s) in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double r;
    public final double s;

    public LatLng(double latitude, double longitude) {
        this.r = latitude;
        this.s = longitude;
    }
}
