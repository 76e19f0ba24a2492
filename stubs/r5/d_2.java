// Stand-in for Play Core's process-wide app update component holder.
package r5;

public final class d_2 {
    public static o r;
}
