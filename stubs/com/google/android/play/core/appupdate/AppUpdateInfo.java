// Stand-in for Play Core's AppUpdateInfo: an update availability (1 none, 2 available).
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /** Any update type is allowed exactly when an update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // Ignores the type, where Play Core allows each update type separately.
        return updateAvailability == 2;
    }
}
