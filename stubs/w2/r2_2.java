// Stand-in for the ads SDK's initialization manager: initialization completes once and then calls the queued listeners.
package w2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class r2_2 {
    private static final r2_2 instance = new r2_2();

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
    public s1_2 f;

    public static r2_2 c() {
        return instance;
    }

    /** Creates the ads client. */
    public void a(Context context) throws RemoteException {
        if (f == null) {
            f = new s1_2();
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
