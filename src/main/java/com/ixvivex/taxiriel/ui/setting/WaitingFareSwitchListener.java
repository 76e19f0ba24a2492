/*
 * Sends debounced clicks on the waiting-fare switch to the fragment's onSwitchClick, passing the
 * view whose id picks the fare input to toggle.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WaitingFareSwitchListener extends DebouncingOnClickListener {
  public final EditTariffSettingFragment fragment;

  public WaitingFareSwitchListener(EditTariffSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onSwitchClick(view);
  }
}
