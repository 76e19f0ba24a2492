/*
 * Runs on every close of the trip dialog, whatever closed it. The null check covers an
 * interstitial that InterstitialLoadCallback has not stored yet, in which case nothing is shown.
 */
package base;

import android.content.DialogInterface;

import com.ixvivex.taxiriel.ui.MainActivity;

/**
 * When the end-of-trip dialog closes, shows the loaded interstitial, if there is one.
 */
public final class DrivingDialogDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public DrivingDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }
}
