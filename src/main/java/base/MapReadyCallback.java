package base;

import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.ixvivex.taxiriel.ui.MainActivity;

/**
 * Gives the main screen its map once the map fragment has one.
 */
public final class MapReadyCallback implements OnMapReadyCallback {

    public final MainActivity activity;

    public MapReadyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(w9 googleMap) {
        activity.googleMap = googleMap;
    }
}
