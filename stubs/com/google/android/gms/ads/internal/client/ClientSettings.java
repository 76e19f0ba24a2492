// Stand-in for the ads SDK's client settings: INSTANCE.flags reads flags.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Flag;

public final class ClientSettings {
    public static final ClientSettings INSTANCE = new ClientSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        /** The flag's value. */
        public Object get(Flag flag) {
            return flag.get();
        }
    }
}
