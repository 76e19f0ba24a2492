/*
 * Wires LanguageActivity's three language buttons to its fields and to its single click handler,
 * and undoes that wiring on unbind.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixvivex.taxiriel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageActivity_ViewBinding implements Unbinder {
  public LanguageActivity target;

  public View englishView;

  public View khmerView;

  public View defaultView;

  /**
   * Each button is looked up with findRequiredView, which throws if the layout lacks the id, and
   * then cast to TextView. All three get a debounced listener that passes the clicked view to
   * onLanguageClick. Each view is kept in a field so unbind can detach its listener.
   */
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnEnglish, "field 'btnEnglish' and method 'onLanguageClick'");
    target.btnEnglish = Utils.castView(view, R.id.btnEnglish, "field 'btnEnglish'", TextView.class);
    englishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanguageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnKhmer, "field 'btnKhmer' and method 'onLanguageClick'");
    target.btnKhmer = Utils.castView(view, R.id.btnKhmer, "field 'btnKhmer'", TextView.class);
    khmerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanguageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDefault, "field 'btnDefault' and method 'onLanguageClick'");
    target.btnDefault = Utils.castView(view, R.id.btnDefault, "field 'btnDefault'", TextView.class);
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanguageClick(v);
      }
    });
  }

  /**
   * unbind may run once: it nulls target first, so a second call throws "Bindings already
   * cleared." It then clears the activity's button fields and removes every click listener this
   * class set, so the views no longer hold the activity.
   */
  @Override
  public final void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEnglish = null;
    target.btnKhmer = null;
    target.btnDefault = null;

    englishView.setOnClickListener(null);
    englishView = null;
    khmerView.setOnClickListener(null);
    khmerView = null;
    defaultView.setOnClickListener(null);
    defaultView = null;
  }
}
