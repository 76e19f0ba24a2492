// Stand-in for the ads SDK's second background-thread initialization task: runs the same initialization as o2_2.
package w2;

import android.content.Context;

public final class p2_2 extends o2_2 {
    public p2_2(r2_2 manager, Context context) {
        super(manager, context);
    }
}
