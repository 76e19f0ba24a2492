/*
 * Sends the user to the system location settings screen, started from the main activity's context,
 * where the location source can be switched on. The dialog itself is not touched here.
 */
package base;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ixvivex.taxiriel.ui.MainActivity;

/**
 * Yes on the GPS dialog opens the location source settings.
 */
public final class GpsDialogYesListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public GpsDialogYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
