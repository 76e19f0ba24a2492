/*
 * Carries only the tariff id; subscribers load the tariff themselves.
 */
package event;

/**
 * Posted when a tariff card is highlighted; the edit form loads the tariff with this id.
 */
public final class TariffItemEvent {
    public final long id;

    public TariffItemEvent(long id) {
        this.id = id;
    }
}
