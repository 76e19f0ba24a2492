/*
 * Process-wide access to the tariff and history boxes, set up by init from App. The constructor
 * seeds an active default tariff into an empty store. The current tariff is found by scanning for
 * the active flag, not by a stored id.
 */
package db;

import com.ixvivex.taxiriel.model.Tariff;
import com.ixvivex.taxiriel.model.TaxiHistory;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * Holds the boxes of tariffs and trip history. An empty store gets one active default tariff, so
 * there is always a current tariff.
 */
public final class TariffManager {
    private static TariffManager instance;

    public final Box<Tariff> tariffBox;
    public final Box<TaxiHistory> historyBox;

    public TariffManager(BoxStore boxStore) {
        tariffBox = boxStore.boxFor(Tariff.class);
        historyBox = boxStore.boxFor(TaxiHistory.class);
        if (tariffBox.getAll().isEmpty()) {
            tariffBox.put(new Tariff(true, "Standard", true, 4000, 2000, true, 500, 4000, false));
        }
    }

    public static void init(BoxStore boxStore) {
        instance = new TariffManager(boxStore);
    }

    public static TariffManager getInstance() {
        return instance;
    }

    /**
     * The active tariff, or null when none is active.
     */
    public Tariff getCurrentTariff() {
        // Scans every tariff, so when several are active, the first one getAll returns wins.
        for (Tariff tariff : tariffBox.getAll()) {
            if (tariff.isActive()) {
                return tariff;
            }
        }
        return null;
    }
}
