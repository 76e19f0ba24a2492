// Stand-in for Play Core's context holder.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateContext {
    public final int kind;
    public final Context context;

    public AppUpdateContext(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
