// Stand-in for the ads SDK's background-thread initialization task.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class BackgroundInitializationTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public BackgroundInitializationTask(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
