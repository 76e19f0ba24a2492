package events;

/**
 * Posted sticky by ForegroundService when it lacks the location permissions.
 */
public final class RequestLocationPermissionEvent {
}
