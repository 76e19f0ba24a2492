package event;

/**
 * Posted when a history entry was removed, so the history list reloads.
 */
public final class RemoveItemHistoryEvent {
}
