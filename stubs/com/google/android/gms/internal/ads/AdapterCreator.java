// Stand-in for the ads SDK's mediation adapter creator: there are no adapters.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
