// Stand-in for the Maps SDK's object wrapper: carries an object (a camera position, an icon) across the delegate calls.
package x3;

public final class b_2 {
    public final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
    }
}
