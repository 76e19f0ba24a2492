// Stand-in for Play Core's app update component: its manager provider gives its one manager.
package com.google.android.play.core.appupdate;

public final class AppUpdateComponent {
    public final Provider managerProvider;

    public AppUpdateComponent(AppUpdateContext context) {
        managerProvider = new Provider(new AppUpdateManager());
    }

    public static final class Provider {
        private final AppUpdateManager manager;

        Provider(AppUpdateManager manager) {
            this.manager = manager;
        }

        public AppUpdateManager get() {
            return manager;
        }
    }
}
