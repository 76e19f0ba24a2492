// Stand-in for the Maps SDK's object wrapper: carries an object (a camera position, an icon) across the delegate calls.
package com.google.android.gms.dynamic;

public final class ObjectWrapper {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
