// Stand-in for the Maps SDK's BitmapDescriptorFactory holder: its delegate is the descriptor factory.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.model.internal.BitmapDescriptorFactoryDelegate;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptorFactoryDelegate delegate = new BitmapDescriptorFactoryDelegate();
}
