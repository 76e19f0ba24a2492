// Stand-in for the Maps SDK's marker options: position (r), icon (u), anchor (v, w), flat (z).
package j4;

import com.google.android.gms.maps.model.LatLng;

import h1.r_2;

public final class c_2 {
    public LatLng r;
    public r_2 u;
    public float v;
    public float w;
    public boolean z;
}
