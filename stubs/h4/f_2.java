// Stand-in for the Maps SDK's map-fragment lifecycle helper: the map delegate (a) once the fragment creates it, and the callbacks queued before (h).
package h4;

import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

import x3.c_2;

public final class f_2 {
    public c_2 a;
    public final List<OnMapReadyCallback> h = new ArrayList<>();
}
