// Stand-in for the ads SDK's AdRequest and its Builder: they carry nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * It has no build() method, unlike the SDK's builder.
     */
    public static final class Builder {
    }
}
