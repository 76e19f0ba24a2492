/*
 * Turns an animation fraction into a map position. The linear default is what the marker animation
 * uses on every frame.
 */
package animation;

import com.google.android.gms.maps.model.LatLng;

/**
 * Computes a position between two positions for an animation fraction.
 */
public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Straight-line interpolation of latitude and longitude: fraction 0 gives a, 1 gives b.
     */
    final class Default implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // Fraction 0.25 from latitude 10 to 12 gives 10.5. A fraction outside 0..1 lands
            // beyond a or b.
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }
}
