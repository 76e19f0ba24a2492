// Stand-in for the ads SDK's interstitial load callback.
package com.google.android.gms.ads.interstitial;

import a3.a_2;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(a_2 interstitialAd);
}
