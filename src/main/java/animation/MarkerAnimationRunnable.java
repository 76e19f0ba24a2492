/*
 * Moves a map marker between two positions over one second, one self-posted frame at a time. Each
 * run feeds elapsed time through the easing interpolator, then through the linear position
 * interpolator, and sets the marker there. Every frame reuses the same final fields, so one
 * instance drives a whole animation.
 */
package animation;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * One frame of a marker move: places the marker where it should be at this time, then posts
 * itself again until DURATION_MS have passed since start, when the marker sits at finalPosition.
 */
public final class MarkerAnimationRunnable implements Runnable {

    public static final long DURATION_MS = 1000;

    public static final long FRAME_DELAY_MS = 16;

    /**
     * Must come from SystemClock.uptimeMillis, the clock that run() measures against.
     */
    public final long start;

    public final Interpolator interpolator;

    public final Marker marker;

    public final LatLngInterpolator.Default latLngInterpolator;

    public final LatLng startPosition;

    public final LatLng finalPosition;

    public final Handler handler;

    public MarkerAnimationRunnable(long start, Interpolator interpolator, Marker marker,
            LatLngInterpolator.Default latLngInterpolator, LatLng startPosition, LatLng finalPosition,
            Handler handler) {
        this.start = start;
        this.interpolator = interpolator;
        this.marker = marker;
        this.latLngInterpolator = latLngInterpolator;
        this.startPosition = startPosition;
        this.finalPosition = finalPosition;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Example: 400 ms after start, t is 0.4. At 1200 ms it is clamped to 1, which makes that
        // the final frame.
        float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) DURATION_MS);
        float v = interpolator.getInterpolation(t);
        marker.setPosition(latLngInterpolator.interpolate(v, startPosition, finalPosition));

        // The frame that reached t = 1 posts nothing more, which ends the loop.
        if (t < 1f) {
            handler.postDelayed(this, FRAME_DELAY_MS);
        }
    }
}
