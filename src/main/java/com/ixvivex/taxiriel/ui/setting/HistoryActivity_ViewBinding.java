/*
 * Binds HistoryActivity's two date views and its list by id, failing at bind time if one is
 * missing or has another type, and clears those fields again in unbind. There are no click
 * listeners here; the date views get theirs in HistoryActivity.onCreate.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvivex.taxiriel.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  public HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.vDateFrom = Utils.castView(Utils.findRequiredView(source, R.id.date_from, "field 'vDateFrom'"), R.id.date_from, "field 'vDateFrom'", TextView.class);
    target.vDateTo = Utils.castView(Utils.findRequiredView(source, R.id.date_to, "field 'vDateTo'"), R.id.date_to, "field 'vDateTo'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    HistoryActivity target = this.target;
    // Throws on a second call, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDateFrom = null;
    target.vDateTo = null;
    target.recyclerView = null;
  }
}
