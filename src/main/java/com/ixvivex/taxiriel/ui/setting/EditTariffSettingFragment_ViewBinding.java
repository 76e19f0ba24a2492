/*
 * Binds EditTariffSettingFragment's form views by id and routes clicks from the two fare switches
 * and the save button to the fragment, then releases all of it in unbind. Each lookup fails at
 * bind time if the id is missing or the view has another type. The three clickable views are kept
 * in their own fields, so unbind can detach their listeners after the fragment's fields are
 * already null.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvivex.taxiriel.R;

public class EditTariffSettingFragment_ViewBinding implements Unbinder {
  public EditTariffSettingFragment target;

  public View switchInitialFareView;

  public View switchWaitingFareView;

  public View saveButtonView;

  public EditTariffSettingFragment_ViewBinding(final EditTariffSettingFragment target, View source) {
    this.target = target;

    View view;
    target.vTariffName = Utils.castView(Utils.findRequiredView(source, R.id.tariff_name, "field 'vTariffName'"), R.id.tariff_name, "field 'vTariffName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.switch_initial_fare, "field 'switchInitialFare' and method 'onSwitchClick'");
    target.switchInitialFare = Utils.castView(view, R.id.switch_initial_fare, "field 'switchInitialFare'", SwitchCompat.class);
    switchInitialFareView = view;
    // Both switches call the same onSwitchClick, and that method tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new InitialFareSwitchListener(target));
    view = Utils.findRequiredView(source, R.id.switch_wating_fare, "field 'switchWaitingFare' and method 'onSwitchClick'");
    target.switchWaitingFare = Utils.castView(view, R.id.switch_wating_fare, "field 'switchWaitingFare'", SwitchCompat.class);
    switchWaitingFareView = view;
    view.setOnClickListener(new WaitingFareSwitchListener(target));
    target.vInitialFare = Utils.castView(Utils.findRequiredView(source, R.id.intial_fare, "field 'vInitialFare'"), R.id.intial_fare, "field 'vInitialFare'", AppCompatEditText.class);
    target.vWaitingFare = Utils.castView(Utils.findRequiredView(source, R.id.wating_fare, "field 'vWaitingFare'"), R.id.wating_fare, "field 'vWaitingFare'", AppCompatEditText.class);
    target.vFarePerKm = Utils.castView(Utils.findRequiredView(source, R.id.fare_per_km, "field 'vFarePerKm'"), R.id.fare_per_km, "field 'vFarePerKm'", EditText.class);
    target.vExchangeRate = Utils.castView(Utils.findRequiredView(source, R.id.exchange_rate, "field 'vExchangeRate'"), R.id.exchange_rate, "field 'vExchangeRate'", EditText.class);
    target.vRadioGroupCurrency = Utils.castView(Utils.findRequiredView(source, R.id.radio_group_currency, "field 'vRadioGroupCurrency'"), R.id.radio_group_currency, "field 'vRadioGroupCurrency'", RadioGroup.class);
    target.vRadioButtonLocal = Utils.castView(Utils.findRequiredView(source, R.id.radio_local, "field 'vRadioButtonLocal'"), R.id.radio_local, "field 'vRadioButtonLocal'", RadioButton.class);
    target.vRadioButtonUsd = Utils.castView(Utils.findRequiredView(source, R.id.radio_usd, "field 'vRadioButtonUsd'"), R.id.radio_usd, "field 'vRadioButtonUsd'", RadioButton.class);
    // The save button has no field in the fragment, only a click handler, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    saveButtonView = view;
    view.setOnClickListener(new SaveClickListener(target));
  }

  @Override
  public final void unbind() {
    EditTariffSettingFragment target = this.target;
    // Target is nulled first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTariffName = null;
    target.switchInitialFare = null;
    target.switchWaitingFare = null;
    target.vInitialFare = null;
    target.vWaitingFare = null;
    target.vFarePerKm = null;
    target.vExchangeRate = null;
    target.vRadioGroupCurrency = null;
    target.vRadioButtonLocal = null;
    target.vRadioButtonUsd = null;

    // Clearing the listeners drops their references, so the views no longer hold the fragment.
    switchInitialFareView.setOnClickListener(null);
    switchInitialFareView = null;
    switchWaitingFareView.setOnClickListener(null);
    switchWaitingFareView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
