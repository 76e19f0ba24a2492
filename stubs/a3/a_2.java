// Stand-in for the ads SDK's InterstitialAd: every load succeeds at once, and showing displays nothing.
package a3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import p2.f_2;

public class a_2 {
    /** Loads an interstitial and hands it to the callback. */
    public static void b(Context context, String adUnitId, f_2 request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new a_2());
    }

    public void show(Activity activity) {
    }
}
