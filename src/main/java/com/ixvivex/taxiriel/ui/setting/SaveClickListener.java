/*
 * Sends debounced clicks on the save button to the fragment's onSave, which validates and stores
 * the tariff.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveClickListener extends DebouncingOnClickListener {
  public final EditTariffSettingFragment fragment;

  public SaveClickListener(EditTariffSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onSave();
  }
}
