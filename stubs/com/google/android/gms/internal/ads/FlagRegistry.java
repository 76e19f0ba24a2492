// Stand-in for the ads SDK's flag registry: nothing to load; BACKGROUND_INIT_ENABLED is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class FlagRegistry {
    public static final Flag BACKGROUND_INIT_ENABLED = new Flag(false);

    public static void load(Context context) {
    }
}
