// Stand-in for the SDK's precondition checks.
package q3;

import android.os.Looper;

public final class m_2 {
    /** Throws IllegalStateException with the message when not on the main thread. */
    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void k(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void j(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
