/*
 * Once the rationale has been shown, OK repeats the fine-location request. It uses MainActivity's
 * request code, so the result comes back to that activity tagged with the code it expects.
 */
package base;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.ixvivex.taxiriel.ui.MainActivity;

/**
 * OK on the rationale dialog asks for fine location again, with MainActivity's request code.
 */
public final class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionRationaleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, MainActivity.PERMISSION_REQUEST_CODE);
    }
}
