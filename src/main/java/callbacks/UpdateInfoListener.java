/*
 * Handles the result of an update query. It starts the flexible flow only when both checks pass,
 * and the flow's outcome returns to MainActivity under UPDATE_REQUEST_CODE.
 */
package callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.ixvivex.taxiriel.ui.MainActivity;

/**
 * Starts a flexible (background download) update when the store reports one available and
 * allows that type.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {

    public static final int UPDATE_REQUEST_CODE = 1001;

    private static final int UPDATE_AVAILABLE = 2;

    private static final int FLEXIBLE = 0;

    public final MainActivity activity;

    public UpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        // An update that is available but allowed only as immediate is ignored, so nothing starts.
        if (info.updateAvailability() == UPDATE_AVAILABLE && info.isUpdateTypeAllowed(FLEXIBLE)) {
            activity.appUpdateManager.startUpdateFlowForResult(info, FLEXIBLE, activity, UPDATE_REQUEST_CODE);
        }
    }
}
