// Stand-in for the Maps SDK's CameraUpdateFactory holder: its delegate is the camera update factory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.CameraUpdateFactoryDelegate;

public final class CameraUpdateFactory {
    public static CameraUpdateFactoryDelegate delegate = new CameraUpdateFactoryDelegate();
}
