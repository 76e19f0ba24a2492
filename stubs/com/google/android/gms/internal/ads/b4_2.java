// Stand-in for the Maps SDK's CameraUpdateFactory holder: y is the camera update factory.
package com.google.android.gms.internal.ads;

import i4.a_2;

public final class b4_2 {
    public static a_2 y = new a_2();
}
