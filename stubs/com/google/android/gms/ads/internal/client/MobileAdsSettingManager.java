// Stand-in for the ads SDK's initialization manager: initialization completes once and then calls the queued listeners.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    /** Lock for b, c and d. */
    public final Object a = new Object();
    /** Listeners waiting for initialization to complete. */
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initialization is in progress. */
    public boolean c;
    /** Initialization has completed. */
    public boolean d;
    /** Lock for starting initialization. */
    public final Object e = new Object();
    /** The ads client, once a(Context) creates it. */
    public AdsClient client;

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    /** Creates the ads client. */
    public void a(Context context) throws RemoteException {
        if (client == null) {
            client = new AdsClient();
        }
    }

    public InitializationStatus b() {
        return new InitializationStatus();
    }

    /** Completes initialization and calls the queued listeners. */
    public void e(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(b());
        }
    }
}
