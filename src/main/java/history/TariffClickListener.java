/*
 * Click handler that hands its stored holder and tariff to the adapter's highlightSelected.
 */
package history;

import android.view.View;

import com.ixvivex.taxiriel.adapter.TariffItemAdapter;
import com.ixvivex.taxiriel.model.Tariff;

public final class TariffClickListener implements View.OnClickListener {

    public final Tariff tariff;

    public final TariffItemAdapter.MyViewHolder holder;

    public final TariffItemAdapter adapter;

    public TariffClickListener(TariffItemAdapter.MyViewHolder holder, TariffItemAdapter adapter, Tariff tariff) {
        this.adapter = adapter;
        this.holder = holder;
        this.tariff = tariff;
    }

    @Override
    public final void onClick(View view) {

        // Only the on-screen selection changes; unlike TariffSelectListener, nothing is written to
        // the tariff box and no event is posted.
        adapter.highlightSelected(holder, tariff);
    }
}
