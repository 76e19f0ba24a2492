// Stand-in for the Maps SDK's GoogleMap: keeps its markers and camera in memory.
package com.google.android.gms.internal.ads;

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
}
