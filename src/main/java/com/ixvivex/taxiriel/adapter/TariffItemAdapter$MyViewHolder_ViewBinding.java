/*
 * Connects the five view fields of a tariff row holder to their views and later clears them. The
 * constructor keeps the holder in target and fills each field from the row view by id, casting it
 * to the field's declared type. unbind drops target and nulls every field, so a second unbind
 * finds no target and throws IllegalStateException.
 */
package com.ixvivex.taxiriel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.ixvivex.taxiriel.R;

import butterknife.internal.Utils;

public class TariffItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public TariffItemAdapter.MyViewHolder target;

  public TariffItemAdapter$MyViewHolder_ViewBinding(TariffItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row or the
    // view found has a different type.
    target.tariffName = Utils.castView(Utils.findRequiredView(source, R.id.tariff_name, "field 'tariffName'"), R.id.tariff_name, "field 'tariffName'", TextView.class);
    target.checkBox = Utils.castView(Utils.findRequiredView(source, R.id.tariff_checkbox, "field 'checkBox'"), R.id.tariff_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.tariffPerKm = Utils.castView(Utils.findRequiredView(source, R.id.tariff_per_km, "field 'tariffPerKm'"), R.id.tariff_per_km, "field 'tariffPerKm'", TextView.class);
    target.getTariffPerKmUsd = Utils.castView(Utils.findRequiredView(source, R.id.tariff_per_km_usd, "field 'getTariffPerKmUsd'"), R.id.tariff_per_km_usd, "field 'getTariffPerKmUsd'", TextView.class);
    target.itemLayout = Utils.castView(Utils.findRequiredView(source, R.id.tariff_layout, "field 'itemLayout'"), R.id.tariff_layout, "field 'itemLayout'", CardView.class);
  }

  @Override
  public final void unbind() {
    // Copying target to a local lets this.target be cleared first while the fields are still
    // nulled through the copy; a null target means unbind already ran.
    TariffItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tariffName = null;
    target.checkBox = null;
    target.tariffPerKm = null;
    target.getTariffPerKmUsd = null;
    target.itemLayout = null;
  }
}
