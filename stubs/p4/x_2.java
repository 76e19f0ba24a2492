// Stand-in for Play Core's Task of an AppUpdateInfo: already complete and successful.
package p4;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class x_2 {
    private final AppUpdateInfo result;

    public x_2(AppUpdateInfo result) {
        this.result = result;
    }

    /** Hands the result to the listener on the executor. */
    public void d(Executor executor, OnSuccessListener<? super AppUpdateInfo> listener) {
        executor.execute(() -> listener.onSuccess(result));
    }

    /** The task succeeded, so failure listeners are never called. */
    public void o(OnFailureListener listener) {
    }
}
