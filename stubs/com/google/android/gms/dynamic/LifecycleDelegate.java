// Stand-in for the Maps SDK's fragment lifecycle delegate type.
package com.google.android.gms.dynamic;

public interface LifecycleDelegate {
}
