/*
 * RecyclerView adapter that shows each Tariff of a list as a card with its name, an active
 * checkbox, the fare per km and that fare divided by the exchange rate. onCreateViewHolder
 * inflates R.layout.tariff_item, and MyViewHolder fills its view fields through ButterKnife.
 * onBindViewHolder fills those views, records the card in cardViews and attaches click listeners
 * that receive the holder, this adapter and the tariff. cardViews is state shared across all binds
 * and is read by highlightSelected.
 */
package com.ixvivex.taxiriel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvivex.taxiriel.R;
import com.ixvivex.taxiriel.model.Tariff;

import event.TariffItemEvent;

import history.TariffClickListener;
import history.TariffSelectListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows tariffs as cards. Binding an active tariff repaints every card it has seen white, then
 * tints that one; an inactive tariff's card is painted white.
 */
public final class TariffItemAdapter extends RecyclerView.Adapter {
    /**
     * Positions given to onBindViewHolder index this list directly, and getItemCount reports its
     * size.
     */
    public List<Tariff> tariffs;
    public final Context context;
    /**
     * Holds each CardView that has been bound, with no duplicates; nothing here removes entries,
     * so it holds at most one card per view holder created.
     */
    public final ArrayList cardViews = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.tariffs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        Tariff t = this.tariffs.get(position);
        viewHolder.tariffName.setText(t.getName());
        viewHolder.checkBox.setChecked(t.isActive());
        viewHolder.tariffPerKm.setText(String.valueOf(t.getFarePerKm()));
        // The USD figure is the per-km fare divided by the exchange rate, for example 5000 / 2500
        // gives "2.0USD"; because this is double division, an exchange rate of 0 gives Infinity or
        // NaN.
        viewHolder.getTariffPerKmUsd.setText(String.valueOf(t.getFarePerKm() / t.getExchangeRate()) + "USD");

        // CardView inherits equals from Object, so this check compares identity and a recycled
        // holder's card is added only once.
        if (!cardViews.contains(viewHolder.itemLayout)) {
            cardViews.add(viewHolder.itemLayout);
        }

        if (t.isActive()) {
            highlightSelected(viewHolder, t);
        } else {
            // A recycled card may still carry the tint of the active row it showed before.
            viewHolder.itemLayout.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The listeners are replaced on each bind, so they refer to the tariff now at this
        // position and not to one from an earlier bind of the same holder.
        viewHolder.itemLayout.setOnClickListener(new TariffClickListener(viewHolder, this, t));
        viewHolder.checkBox.setOnClickListener(new TariffSelectListener(viewHolder, this, t));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so that the XML layout params apply, and attachToRoot is false
        // because RecyclerView adds the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tariff_item, viewGroup, false);
        return new TariffItemAdapter.MyViewHolder(v);
    }

    /**
     * The TariffItemEvent goes out each time an active row is bound, not just on a click.
     */
    public final void highlightSelected(TariffItemAdapter.MyViewHolder viewHolder, Tariff tariff) {
        EventBus.getDefault().post(new TariffItemEvent(tariff.getId()));
        Iterator iterator = this.cardViews.iterator();

        // Reset every known card before marking the selected one.
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // The cast holds because only itemLayout cards are ever added to cardViews.
            CardView cardView = (CardView) element;
            Context context = this.context;
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The tint must come after the loop, because the loop also whitens this card:
        // onBindViewHolder adds it to cardViews before calling here.
        viewHolder.itemLayout.setCardBackgroundColor(this.context.getResources().getColor(R.color.colorPrimaryLight));
    }


    /**
     * The list reference is stored without copying, so later changes to it appear on the next
     * bind; the raw List is used as List<Tariff>.
     */
    public TariffItemAdapter(Context context, List tariffs) {
        this.tariffs = tariffs;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tariff_name)
        TextView tariffName;
        @BindView(R.id.tariff_checkbox)
        AppCompatCheckBox checkBox;
        @BindView(R.id.tariff_per_km)
        TextView tariffPerKm;
        @BindView(R.id.tariff_per_km_usd)
        TextView getTariffPerKmUsd;
        @BindView(R.id.tariff_layout)
        CardView itemLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
