// Stand-in for the Maps SDK's map-fragment delegate wrapper: b hands callbacks the map.
package h4;

import x3.c_2;

public final class e_2 implements c_2 {
    public final i4.c_2 b;

    public e_2(i4.c_2 b) {
        this.b = b;
    }
}
