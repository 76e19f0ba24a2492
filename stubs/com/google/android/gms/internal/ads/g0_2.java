// Stand-in for the Maps SDK's BitmapDescriptorFactory holder: K is the descriptor factory.
package com.google.android.gms.internal.ads;

import e4.i_2;

public final class g0_2 {
    public static i_2 K = new i_2();
}
