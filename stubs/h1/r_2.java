// Stand-in for the Maps SDK's BitmapDescriptor: wraps the icon.
package h1;

import x3.b_2;

public final class r_2 {
    public final b_2 icon;

    public r_2(b_2 icon) {
        this.icon = icon;
    }
}
