/*
 * Failure side of the update check: logs the exception at error level and starts no retry.
 */
package listeners;

import android.util.Log;

import com.google.android.play.core.tasks.OnFailureListener;

/**
 * Logs a failed update check; the app carries on without updating.
 */
public final class UpdateTaskListener implements OnFailureListener {

    private static final String TAG = "UpdateTaskListener";

    @Override
    public final void onFailure(Exception e) {
        Log.e(TAG, "Update check failed", e);
    }
}
