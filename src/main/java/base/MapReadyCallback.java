/*
 * Stores the asynchronously delivered map in the main activity's public field, the only step this
 * callback takes. Map work in the activity must wait until this has run.
 */
package base;

import com.google.android.gms.maps.GoogleMap;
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
    public final void onMapReady(GoogleMap googleMap) {
        activity.googleMap = googleMap;
    }
}
