/*
 * Binding for the old history view holder: the constructor looks up the R.id.date view in source
 * as a TextView, and unbind throws IllegalStateException on every call.
 */
package com.ixvivex.taxiriel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixvivex.taxiriel.R;

import butterknife.internal.Utils;

public class HistoryOldAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public HistoryOldAdapter$MyViewHolder_ViewBinding(HistoryOldAdapter$MyViewHolder target,
      View source) {
    // A missing view, or a view of another type, is reported with the quoted field description.
    TextView dateView = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'vDate'"), R.id.date, "field 'vDate'", TextView.class);
    // Always fails with a NullPointerException.
    throw null;
  }

  @Override
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
