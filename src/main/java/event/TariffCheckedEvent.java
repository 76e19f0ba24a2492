package event;

/**
 * Posted after tariffs were saved, so the tariff list reloads.
 */
public final class TariffCheckedEvent {
}
