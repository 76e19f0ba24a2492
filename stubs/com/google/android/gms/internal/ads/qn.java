// Stand-in for the ads SDK's flag registry: nothing to load; J9 is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class qn {
    public static final ep J9 = new ep(false);

    public static void a(Context context) {
    }
}
