// Stand-in for the ads SDK's client: there is no ads service to register with.
package w2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.hx;

public final class s1_2 {
    public void A4(q2_2 listener) throws RemoteException {
    }

    public void G1(hx adapterCreator) throws RemoteException {
    }
}
