/*
 * Rewrites the initial, per-km and waiting fare fields of the tariff editor when the user switches
 * between local currency and USD. The values always come from the fragment's tariff, so switching
 * back and forth never compounds a conversion.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.widget.RadioGroup;

import com.ixvivex.taxiriel.R;

public final class FareUnitListener implements RadioGroup.OnCheckedChangeListener {
  public final EditTariffSettingFragment fragment;

  public FareUnitListener(EditTariffSettingFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only the text fields change here; the tariff is only read. A checked id that matches neither
   * radio button leaves the fields as they are.
   */
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    EditTariffSettingFragment fragment = this.fragment;
    if(checkedId == R.id.radio_local) {
      // The local unit shows the stored tariff values unchanged.
      fragment.vInitialFare.setText(String.valueOf(fragment.tariff.getInitialFare()));
      fragment.vFarePerKm.setText(String.valueOf(fragment.tariff.getFarePerKm()));
      fragment.vWaitingFare.setText(String.valueOf(fragment.tariff.getWaitingFare()));
    } else if(checkedId == R.id.radio_usd){
      // Local fares divided by the exchange rate give the USD amounts
      fragment.vInitialFare.setText(String.valueOf(fragment.tariff.getInitialFare() / fragment.tariff.getExchangeRate()));
      fragment.vFarePerKm.setText(String.valueOf(fragment.tariff.getFarePerKm()  / fragment.tariff.getExchangeRate()));
      fragment.vWaitingFare.setText(String.valueOf(fragment.tariff.getWaitingFare() / fragment.tariff.getExchangeRate()));
    }
  }
}
