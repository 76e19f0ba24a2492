// Stand-in for the Maps SDK's marker: a holds its position and removes it from its map.
package j4;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    public final e_2 a;

    public b_2(e_2 a) {
        this.a = a;
    }

    public void setPosition(LatLng position) {
        a.position = position;
    }
}
