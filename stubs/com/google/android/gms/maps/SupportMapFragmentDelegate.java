// Stand-in for the Maps SDK's map-fragment delegate wrapper: its fragment delegate hands callbacks the map.
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.internal.MapFragmentDelegate;

public final class SupportMapFragmentDelegate implements LifecycleDelegate {
    public final MapFragmentDelegate fragmentDelegate;

    public SupportMapFragmentDelegate(MapFragmentDelegate fragmentDelegate) {
        this.fragmentDelegate = fragmentDelegate;
    }
}
