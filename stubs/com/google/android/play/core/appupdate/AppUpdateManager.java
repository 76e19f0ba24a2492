// Stand-in for Play Core's AppUpdateManager: no update is available; only downloadCompletes() makes one downloaded.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int INSTALLED = 4;
    private static final int DOWNLOADED = 11;

    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private boolean downloaded;

    /** Registers an install state listener. */
    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    /** Unregisters an install state listener. */
    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** The update check: already complete, with no update available. */
    public Task getAppUpdateInfo() {
        // Answers without asking the Play Store, where Play Core's check runs asynchronously
        // against it.
        return new Task(new AppUpdateInfo(UPDATE_NOT_AVAILABLE));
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
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(installStatus));
        }
    }
}
