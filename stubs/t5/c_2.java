// Stand-in for Play Core's install state: c() is the install status.
package t5;

public final class c_2 {
    private final int installStatus;

    public c_2(int installStatus) {
        this.installStatus = installStatus;
    }

    public int c() {
        return installStatus;
    }
}
