// Stand-in for an ads SDK flag: answers its fixed value. The background-initialization flags are off.
package com.google.android.gms.internal.ads;

public final class Flag {
    public static final Flag BACKGROUND_INIT = new Flag(false);
    public static final Flag SECOND_BACKGROUND_INIT = new Flag(false);

    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
