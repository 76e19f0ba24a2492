/*
 * Carries the service's live trip object itself, not a snapshot of it.
 */
package events;

import com.ixvivex.taxiriel.model.Trip;

/**
 * Posted by ForegroundService on every timer tick of a running trip.
 */
public final class TaxiUpdateEvent {
    public final Trip trip;

    public TaxiUpdateEvent(Trip trip) {
        this.trip = trip;
    }
}
