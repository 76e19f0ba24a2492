/*
 * Binds SettingActivity's two label fields and connects four clickable rows to its handlers, then
 * undoes both on unbind.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixvivex.taxiriel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View historyView;

  public View tariffView;

  public View languageView;

  public View privacyPolicyView;

  /**
   * The labels only need their fields set, so no view is kept for them. Each of the four rows is
   * kept in a field and gets a debounced listener that calls a no-argument handler: history goes
   * to onHistoryClick, layout_tariff to onTariffsClick, layout_language to onLanguageClick, and
   * privacy_policy to onPrivacyPolicy. A missing id makes findRequiredView throw while the screen
   * is created.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.currentLanguage = Utils.castView(Utils.findRequiredView(source, R.id.current_language, "field 'currentLanguage'"), R.id.current_language, "field 'currentLanguage'", TextView.class);
    target.currentTariff = Utils.castView(Utils.findRequiredView(source, R.id.current_tariff, "field 'currentTariff'"), R.id.current_tariff, "field 'currentTariff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.history, "method 'onHistoryClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tariff, "method 'onTariffsClick'");
    tariffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTariffsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_language, "method 'onLanguageClick'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicy();
      }
    });
  }

  /**
   * target is nulled first, so a second unbind throws. Then the label fields are cleared and all
   * four row listeners are removed so the views stop holding the activity.
   */
  @Override
  public final void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentLanguage = null;
    target.currentTariff = null;

    historyView.setOnClickListener(null);
    historyView = null;
    tariffView.setOnClickListener(null);
    tariffView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
