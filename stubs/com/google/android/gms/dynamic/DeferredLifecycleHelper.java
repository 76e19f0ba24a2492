// Stand-in for the Maps SDK's map-fragment lifecycle helper: the map delegate once the fragment creates it, and the callbacks queued before it.
package com.google.android.gms.dynamic;

import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

public final class DeferredLifecycleHelper {
    public LifecycleDelegate delegate;
    public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
}
