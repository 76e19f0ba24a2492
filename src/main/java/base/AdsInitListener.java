/*
 * Handles the callback fired once mobile ads initialization completes. It only writes a debug log
 * and never inspects the status argument.
 */
package base;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs that mobile ads finished initializing.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    private static final String TAG = "AdsInitListener";

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d(TAG, "Mobile ads initialized");
    }
}
