/*
 * Works like the start-date listener but for the end of the range. Each click opens a picker on
 * the captured date, and the choice goes to DateToListener. The month is zero-based, as
 * DatePickerDialog expects.
 */
package listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.ixvivex.taxiriel.ui.setting.DateToListener;
import com.ixvivex.taxiriel.ui.setting.HistoryActivity;

/**
 * Opens a date picker on the given date; the chosen date goes to DateToListener.
 */
public final class DateToClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final int year;
    public final int month;
    public final int day;

    public DateToClickListener(HistoryActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        new DatePickerDialog(activity, new DateToListener(activity), year, month, day).show();
    }
}
