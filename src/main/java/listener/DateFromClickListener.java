/*
 * Captures a date when created, then opens a picker on it at each click. The chosen date goes to
 * DateFromListener for the history screen. The month is zero-based, as DatePickerDialog expects,
 * so March is 2.
 */
package listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.ixvivex.taxiriel.ui.setting.DateFromListener;
import com.ixvivex.taxiriel.ui.setting.HistoryActivity;

/**
 * Opens a date picker on the given date; the chosen date goes to DateFromListener.
 */
public final class DateFromClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final int year;
    public final int month;
    public final int day;

    public DateFromClickListener(HistoryActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        new DatePickerDialog(activity, new DateFromListener(activity), year, month, day).show();
    }
}
