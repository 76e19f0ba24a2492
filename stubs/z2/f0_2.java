// Stand-in for Play Core's context holder.
package z2;

import android.content.Context;

public final class f0_2 {
    public final int kind;
    public final Context context;

    public f0_2(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
