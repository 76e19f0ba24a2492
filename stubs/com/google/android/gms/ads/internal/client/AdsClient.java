// Stand-in for the ads SDK's client: there is no ads service to register with.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdsClient {
    public void registerInitializationListener(ClientInitializationListener listener) throws RemoteException {
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
    }
}
