// Stand-in for Play Core's Task of an AppUpdateInfo: already complete and successful.
package com.google.android.play.core.tasks;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.concurrent.Executor;

public final class Task {
    private final AppUpdateInfo result;

    public Task(AppUpdateInfo result) {
        this.result = result;
    }

    /** Hands the result to the listener on the executor. */
    public void addOnSuccessListener(Executor executor, OnSuccessListener<? super AppUpdateInfo> listener) {
        executor.execute(() -> listener.onSuccess(result));
    }

    /** The task succeeded, so failure listeners are never called. */
    public void addOnFailureListener(OnFailureListener listener) {
    }
}
