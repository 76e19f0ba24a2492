/*
 * Pairs a raw fix with its speed already converted to km/h, so subscribers need no conversion.
 */
package events;

import android.location.Location;

/**
 * Posted by ForegroundService for each location, with the speed in km/h.
 */
public final class LocationUpdateEvent {
    public final Location location;
    public final double speed;

    public LocationUpdateEvent(Location location, double speed) {
        this.location = location;
        this.speed = speed;
    }
}
