/*
 * Cancels rather than dismisses, so a cancel listener runs and then any dismiss listener.
 */
package base;

import android.content.DialogInterface;

/**
 * No on the GPS dialog closes it.
 */
public final class GpsDialogNoListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
