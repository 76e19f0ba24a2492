/*
 * Orders TaxiHistory entries newest first by comparing the second entry's date with the first's.
 */
package history;

import com.ixvivex.taxiriel.model.TaxiHistory;

import java.util.Comparator;

public final class HistoryDateComparator implements Comparator<TaxiHistory> {

    @Override
    public final int compare(TaxiHistory item1, TaxiHistory item2) {

        return item2.getDate().compareTo(item1.getDate());
    }
}
