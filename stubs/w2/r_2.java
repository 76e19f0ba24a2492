// Stand-in for the ads SDK's client holder: d.c reads flags.
package w2;

import com.google.android.gms.internal.ads.ep;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        /** The flag's value. */
        public Object a(ep flag) {
            return flag.d();
        }
    }
}
