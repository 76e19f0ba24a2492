// Stand-in for Play Core's app update component: a.a_7() gives its one manager.
package r5;

import z2.f0_2;

public final class o {
    public final Provider a;

    public o(f0_2 context) {
        a = new Provider(new b_2());
    }

    public static final class Provider {
        private final b_2 manager;

        Provider(b_2 manager) {
            this.manager = manager;
        }

        public b_2 a_7() {
            return manager;
        }
    }
}
