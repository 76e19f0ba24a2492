// Stand-in for the Maps SDK's map-ready callback.
package com.google.android.gms.maps;

import com.google.android.gms.internal.ads.w9;

public interface OnMapReadyCallback {
    void onMapReady(w9 googleMap);
}
