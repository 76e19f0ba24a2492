// Stand-in for Play Core's AppUpdateManager: no update is available; only downloadCompletes() makes one downloaded.
package r5;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.ArrayList;
import java.util.List;

import p4.x_2;
import t5.c_2;

public class b_2 {
    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int INSTALLED = 4;
    private static final int DOWNLOADED = 11;

    private final List<t5.b_2> listeners = new ArrayList<>();
    private boolean downloaded;

    /** Registers an install state listener. */
    public void b(t5.b_2 listener) {
        listeners.add(listener);
    }

    /** Unregisters an install state listener. */
    public void a(t5.b_2 listener) {
        listeners.remove(listener);
    }

    /** The update check: already complete, with no update available. */
    public x_2 e() {
        return new x_2(new AppUpdateInfo(UPDATE_NOT_AVAILABLE));
    }

    /** Starts no flow: there is nothing to download. */
    public void startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
    }

    /** Makes an update downloaded and tells the listeners (install status 11). */
    public void downloadCompletes() {
        downloaded = true;
        report(DOWNLOADED);
    }

    /** Installs a downloaded update and tells the listeners (install status 4); does nothing without one. */
    public void completeUpdate() {
        if (downloaded) {
            downloaded = false;
            report(INSTALLED);
        }
    }

    private void report(int installStatus) {
        // a copy, since a listener may unregister itself
        for (t5.b_2 listener : new ArrayList<>(listeners)) {
            listener.a(new c_2(installStatus));
        }
    }
}
