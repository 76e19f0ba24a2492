/*
 * Forwards clicks on the start button to MainActivity.onClickBtnStart; the debouncing base class
 * drops repeat clicks that come too quickly.
 */
package com.ixvivex.taxiriel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BtnStartClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public BtnStartClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickBtnStart();
  }
}
