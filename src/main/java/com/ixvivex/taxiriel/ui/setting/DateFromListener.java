/*
 * Shows the date chosen in a date picker as the start of the history range, then asks the activity
 * to reload the history.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateFromListener implements DatePickerDialog.OnDateSetListener {
  public final HistoryActivity activity;

  public DateFromListener(HistoryActivity activity) {
    this.activity = activity;
  }

  public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    HistoryActivity activity = this.activity;
    // DatePicker months count from 0, so month + 1 gives the calendar month; day 5 picked in the
    // third month arrives as month 2 and is written as "5.3." followed by the year.
    activity.vDateFrom.setText(dayOfMonth + "." + (month + 1) + "." + year);
    activity.reloadHistory();
  }
}
