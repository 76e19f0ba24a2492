// Stand-in for the ads SDK's initialization listener the manager registers with its client.
package w2;

public final class q2_2 {
    public final r2_2 manager;

    public q2_2(r2_2 manager) {
        this.manager = manager;
    }
}
