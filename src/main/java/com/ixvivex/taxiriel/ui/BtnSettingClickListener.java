/*
 * Forwards clicks on the settings button to MainActivity.onBtnSettingClick, with ButterKnife's
 * debouncing base class filtering rapid repeat clicks before they arrive.
 */
package com.ixvivex.taxiriel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BtnSettingClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public BtnSettingClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBtnSettingClick();
  }
}
