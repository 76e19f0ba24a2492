/*
 * Completes the asynchronous interstitial load by storing the ad in the main activity's public
 * field. The trip dialog's dismiss listener reads it from there. Only a successful load is handled
 * in this class.
 */
package base;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixvivex.taxiriel.ui.MainActivity;

/**
 * Keeps the loaded interstitial on the main screen, to be shown after a trip.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }
}
