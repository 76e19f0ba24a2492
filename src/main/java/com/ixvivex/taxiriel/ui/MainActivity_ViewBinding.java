/*
 * Connects MainActivity's view fields to the views in a given root, attaches the two click
 * listeners, and undoes all of it in unbind. The constructor looks up each view by id and casts it
 * to the field's type. For the start and setting buttons it also keeps the view, so their
 * listeners can be removed later. unbind may run at most once per binding; it clears the
 * activity's fields and both listeners, so the views no longer point back to the activity.
 */
package com.ixvivex.taxiriel.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.ixvivex.taxiriel.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public MainActivity target;

  /**
   * Kept apart from target.btnStart so its listener can still be cleared after unbind has nulled
   * the activity's field.
   */
  public View btnStartView;

  public View btnSettingView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field and method, if the layout lacks this id, and
    // castView throws if the view has another type, so a layout change shows up here at bind time.
    View view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClickBtnStart'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    btnStartView.setOnClickListener(new BtnStartClickListener(target));
    target.vPrice = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'vPrice'"), R.id.price, "field 'vPrice'", TextView.class);
    target.vPriceSecond = Utils.castView(Utils.findRequiredView(source, R.id.price_second, "field 'vPriceSecond'"), R.id.price_second, "field 'vPriceSecond'", TextView.class);
    target.vDistance = Utils.castView(Utils.findRequiredView(source, R.id.distance, "field 'vDistance'"), R.id.distance, "field 'vDistance'", TextView.class);
    target.vSpeed = Utils.castView(Utils.findRequiredView(source, R.id.speed, "field 'vSpeed'"), R.id.speed, "field 'vSpeed'", TextView.class);
    target.vTimerTotal = Utils.castView(Utils.findRequiredView(source, R.id.timer_total, "field 'vTimerTotal'"), R.id.timer_total, "field 'vTimerTotal'", TextView.class);
    target.vTimerWaiting = Utils.castView(Utils.findRequiredView(source, R.id.timer_waiting, "field 'vTimerWaiting'"), R.id.timer_waiting, "field 'vTimerWaiting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onBtnSettingClick'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", ImageView.class);
    btnSettingView = view;
    btnSettingView.setOnClickListener(new BtnSettingClickListener(target));
    target.vCurrentTariff = Utils.castView(Utils.findRequiredView(source, R.id.current_tariff, "field 'vCurrentTariff'"), R.id.current_tariff, "field 'vCurrentTariff'", TextView.class);
    target.vCurrentTariffPrice = Utils.castView(Utils.findRequiredView(source, R.id.current_tariff_price, "field 'vCurrentTariffPrice'"), R.id.current_tariff_price, "field 'vCurrentTariffPrice'", TextView.class);
    target.vCurrentTariffPriceUsd = Utils.castView(Utils.findRequiredView(source, R.id.current_tariff_price_usd, "field 'vCurrentTariffPriceUsd'"), R.id.current_tariff_price_usd, "field 'vCurrentTariffPriceUsd'", TextView.class);
    target.vProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'vProgressBar'"), R.id.progress_bar, "field 'vProgressBar'", ProgressBar.class);
    target.adView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public final void unbind() {
    MainActivity target = this.target;
    // A second call throws rather than quietly doing nothing, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
    target.vPrice = null;
    target.vPriceSecond = null;
    target.vDistance = null;
    target.vSpeed = null;
    target.vTimerTotal = null;
    target.vTimerWaiting = null;
    target.btnSetting = null;
    target.vCurrentTariff = null;
    target.vCurrentTariffPrice = null;
    target.vCurrentTariffPriceUsd = null;
    target.vProgressBar = null;
    target.adView = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
