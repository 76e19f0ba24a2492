// Stand-in for the Maps SDK's map-ready callback wrapper: forwards the map to the app's callback.
package h4;

import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class d_2 implements OnMapReadyCallback {
    private final OnMapReadyCallback callback;

    public d_2(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onMapReady(w9 googleMap) {
        callback.onMapReady(googleMap);
    }
}
