/*
 * Finishes a flexible update whose download has completed by asking the app update manager to
 * install it, which restarts the app.
 */
package base;

import android.view.View;

import com.ixvivex.taxiriel.ui.MainActivity;

/**
 * RESTART on the update-downloaded snackbar: installs the downloaded update.
 */
public final class RestartClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RestartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
