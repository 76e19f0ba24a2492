// Stand-in for the Maps SDK's GoogleMap: keeps its markers and camera in memory.
package com.google.android.gms.internal.ads;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Collections;
import java.util.List;

import j4.b_2;
import j4.c_2;
import j4.e_2;

public final class w9 {
    public final i4.b_2 r;

    public w9(i4.b_2 r) {
        this.r = r;
    }

    /** Adds a marker at the options' position. */
    public b_2 c(c_2 options) {
        b_2 marker = new b_2(new e_2(options.r, r.markers));
        r.markers.add(marker);
        return marker;
    }

    public CameraPosition getCameraPosition() {
        return r.camera;
    }

    /** The markers on the map, in the order added; removed markers leave the list. */
    public List<b_2> getMarkers() {
        return Collections.unmodifiableList(r.markers);
    }
}
