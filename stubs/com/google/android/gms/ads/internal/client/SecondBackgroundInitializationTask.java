// Stand-in for the ads SDK's second background-thread initialization task: runs the same initialization as BackgroundInitializationTask.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class SecondBackgroundInitializationTask extends BackgroundInitializationTask {
    public SecondBackgroundInitializationTask(MobileAdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
