// Stand-in for the Maps SDK's BitmapDescriptor: wraps the icon.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptor {
    public final ObjectWrapper icon;

    public BitmapDescriptor(ObjectWrapper icon) {
        this.icon = icon;
    }
}
