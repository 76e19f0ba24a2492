// Stand-in for the Maps SDK's marker options: position, icon, anchor and flat.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;
    public float anchorU;
    public float anchorV;
    public boolean flat;
}
