/*
 * Dismissing here fires any dismiss listener set on the dialog, not its cancel listener.
 */
package base;

import android.content.DialogInterface;

/**
 * OK on the trip dialog closes it.
 */
public final class DrivingDialogOkListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
