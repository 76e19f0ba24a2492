/*
 * Shows the date chosen in a date picker as the end of the history range, then asks the activity
 * to reload the history.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateToListener implements DatePickerDialog.OnDateSetListener {
  public final HistoryActivity activity;

  public DateToListener(HistoryActivity activity) {
    this.activity = activity;
  }

  public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    HistoryActivity activity = this.activity;
    // The day, month and year are joined with dots, and month + 1 turns the picker's 0-based month
    // into the calendar month.
    activity.vDateTo.setText(dayOfMonth + "." + (month + 1) + "." + year);
    activity.reloadHistory();
  }
}
