/*
 * Plays one trip through the same harness helpers the tests use, printing the meter screen at each
 * step instead of asserting. The order matters: permission is granted and its result delivered
 * before the service starts, a standing fix enables Start, then six moving fixes and a long
 * stationary spell build up the fare before Stop opens the dialog.
 */
package com.ixvivex.taxiriel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;

import com.ixvivex.taxiriel.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric: the manifest's launcher activity through the manifest's
 * Application, then drives one trip as a new user would and prints what the meter screen shows.
 * Run with the README's start command.
 */
public class StartApp extends AppTestCase {

  @Test
  public void start() throws Exception {
    // The launcher activity comes from the package manager, so the run follows the manifest rather
    // than a fixed class.
    Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    Activity meter = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
    System.out.println("Launched " + launch.getComponent().getShortClassName() + " in " + app().getClass().getSimpleName());
    show(meter, "meter screen");
    // Gives the activity half a second of clock before its last permission request is read.
    advance(500);
    System.out.println("\nThe app asks for location (request " + shadowOf(meter).getLastRequestedPermission().requestCode + "); the user allows it.");
    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    // The grant result is delivered by hand, because the host does not call it.
    meter.onRequestPermissionsResult(MainActivity.PERMISSION_REQUEST_CODE, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
    startService();
    move(11.5564, 104.9282, 0);
    show(meter, "first GPS fix");
    click(meter.findViewById(R.id.btn_start));
    // Six fixes 0.002 degrees north at 40, about 220 m each and 1.3 km in all.
    for (int i = 1; i <= 6; i++) {
      move(11.5564 + i * 0.002, 104.9282, 40);
    }
    // Halting at the last point at speed 0 starts waiting time; 65 s then covers one full waiting
    // minute.
    move(11.5684, 104.9282, 0);
    advance(65000);
    show(meter, "after a drive and a minute's wait");
    click(meter.findViewById(R.id.btn_start));
    Dialog dialog = ShadowDialog.getLatestDialog();
    System.out.println("\nTrip dialog: " + text(dialog, R.id.price) + " / " + text(dialog, R.id.price_second));
    show(meter, "after STOP");
  }

  /**
   * Prints the tariff, speed, both prices, distance, timers and the Start button's state.
   */
  void show(Activity meter, String when) {
    Button button = meter.findViewById(R.id.btn_start);
    System.out.println("\n-- " + when + " --"
        + "\nTariff:  " + text(meter, R.id.current_tariff) + "  " + text(meter, R.id.current_tariff_price) + " R/km  (" + text(meter, R.id.current_tariff_price_usd) + ")"
        + "\nSpeed:   " + text(meter, R.id.speed)
        + "\nPrice:   " + text(meter, R.id.price) + "   " + text(meter, R.id.price_second)
        + "\nDistance " + text(meter, R.id.distance) + "   total " + text(meter, R.id.timer_total) + "   waiting " + text(meter, R.id.timer_waiting)
        + "\nButton:  " + button.getText() + (button.isEnabled() ? "" : " (disabled, waiting for GPS)"));
  }
}
