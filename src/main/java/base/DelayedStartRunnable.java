/*
 * Calls the main screen's service start when run, so a handler can post that start for later.
 */
package base;

import com.ixvivex.taxiriel.ui.MainActivity;

/**
 * Starts the location service shortly after the meter screen starts.
 */
public final class DelayedStartRunnable implements Runnable {
    public final MainActivity activity;

    public DelayedStartRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startBackgroundService();
    }
}
