/*
 * Binds TariffSettingActivity's RecyclerView field from the layout and clears it on unbind; a
 * missing recycler_view id makes binding throw.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixvivex.taxiriel.R;

import butterknife.internal.Utils;

public class TariffSettingActivity_ViewBinding implements Unbinder {
  public TariffSettingActivity target;

  public TariffSettingActivity_ViewBinding(TariffSettingActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    TariffSettingActivity target = this.target;
    // The check makes a second unbind fail instead of clearing a field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
