// Stand-in for the Maps SDK's bitmap descriptor factory: the default marker icon, which has no image here.
package e4;

import android.os.RemoteException;

import x3.b_2;

public final class i_2 {
    public b_2 k() throws RemoteException {
        return new b_2(null);
    }
}
