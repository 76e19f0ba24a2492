// Stand-in for the Maps SDK's map-fragment delegate: hands callbacks the fragment's map.
package i4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.w9;

import h4.d_2;

public final class c_2 {
    private final w9 map;

    public c_2(w9 map) {
        this.map = map;
    }

    public void y4(d_2 callback) throws RemoteException {
        callback.onMapReady(map);
    }
}
