// Stand-in for the ads SDK's initialization listener the manager registers with its client.
package com.google.android.gms.ads.internal.client;

public final class ClientInitializationListener {
    public final MobileAdsSettingManager manager;

    public ClientInitializationListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
