/*
 * Makes the clicked tariff the only active tariff in the shared ObjectBox store, posts a
 * TariffCheckedEvent on the default EventBus, and then updates the adapter's highlight.
 */
package history;

import android.view.View;

import com.ixvivex.taxiriel.adapter.TariffItemAdapter;
import com.ixvivex.taxiriel.model.Tariff;

import java.util.Iterator;

import db.TariffManager;
import event.TariffCheckedEvent;
import io.objectbox.Box;
import org.greenrobot.eventbus.EventBus;

public final class TariffSelectListener implements View.OnClickListener {

    public final Tariff tariff;

    public final TariffItemAdapter.MyViewHolder holder;

    public final TariffItemAdapter adapter;

    public TariffSelectListener(TariffItemAdapter.MyViewHolder holder,
                                TariffItemAdapter adapter,
                                Tariff tariff) {

        this.adapter = adapter;
        this.tariff = tariff;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        Box<Tariff> tariffs = TariffManager.getInstance().tariffBox;
        Iterator iterator = tariffs.getAll().iterator();
        // only the clicked tariff stays checked, every tariff is saved back
        while (iterator.hasNext()) {
            Tariff item = (Tariff) iterator.next();
            // Matching is by id, not object identity, so the stored copy is updated even though
            // the listener holds a separate Tariff object; if no stored id matches, every tariff
            // ends up inactive.
            if (item.getId() == tariff.getId()) {
                item.setActive(true);
            } else {
                item.setActive(false);
            }
            // Each tariff is written back on its own, one put per stored tariff, whether or not
            // its flag changed.
            tariffs.put(item);
        }

        // Posted only after every put has run, so subscribers that reload the box see the new
        // active flags.
        EventBus.getDefault().post(new TariffCheckedEvent());

        adapter.highlightSelected(holder, tariff);
    }
}
