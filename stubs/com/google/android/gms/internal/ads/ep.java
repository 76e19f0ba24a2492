// Stand-in for an ads SDK flag: answers its fixed value. The init-thread flags a and b are off.
package com.google.android.gms.internal.ads;

public final class ep {
    public static final ep a = new ep(false);
    public static final ep b = new ep(false);

    private final Object value;

    public ep(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
