// Stand-in for the Maps SDK's visible region: v is its bounds.
package j4;

import com.google.android.gms.maps.model.LatLngBounds;

public final class d_2 {
    public final LatLngBounds v;

    public d_2(LatLngBounds v) {
        this.v = v;
    }
}
