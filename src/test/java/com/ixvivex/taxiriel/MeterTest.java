/*
 * Drives the taxi meter end to end: MainActivity with its location service, GPS fixes from move(),
 * clock steps from advance(), button clicks, and the trip dialog and history row that stopping
 * produces. The default Standard tariff underlies every number here: a 4000 R starting fare that
 * covers the first kilometre, 2000 R per further kilometre, 500 R per full waiting minute, and
 * 4000 R to the dollar. Later tests cover the location permission request, the GPS-off alert and
 * the share and rate menu items.
 */
package com.ixvivex.taxiriel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixvivex.taxiriel.model.TaxiHistory;
import com.ixvivex.taxiriel.ui.MainActivity;

import db.TariffManager;

import events.RequestLocationPermissionEvent;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MeterTest extends AppTestCase {
  /**
   * Matches the meter's money and distance format: grouping commas and at most two decimals, so
   * 4000 prints as 4,000.
   */
  final DecimalFormat price = new DecimalFormat("#,###,###.##");

  @Test
  public void firstLocationEnablesStartAndShowsSpeed() {
    MainActivity activity = meter();
    // meter() has already started the foreground service, which posts its notification.
    assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
    assertEquals("Standard", text(activity, R.id.current_tariff));
    assertEquals("2000.0", text(activity, R.id.current_tariff_price));
    // Start stays disabled until a first fix arrives.
    assertFalse(activity.findViewById(R.id.btn_start).isEnabled());
    move(11.55, 104.92, 30);
    assertTrue(activity.findViewById(R.id.btn_start).isEnabled());
    assertEquals("START", text(activity, R.id.btn_start));
    assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    assertEquals("30km/h", text(activity, R.id.speed));
    // A fix at 0.5 reads as standing still and shows in the two-decimal zero form rather than as a
    // whole number.
    move(11.55, 104.92, 0.5);
    assertEquals("0.00km/h", text(activity, R.id.speed));
  }

  @Test
  public void tripAddsDistanceTimeAndFare() {
    MainActivity activity = meter();
    move(11.55, 104.92, 30);
    click(activity.findViewById(R.id.btn_start));
    assertEquals("STOP", text(activity, R.id.btn_start));
    // Starting charges the starting fare at once, before any distance is driven.
    assertEquals("4,000R", text(activity, R.id.price));
    assertEquals("00:00:00", text(activity, R.id.timer_total));
    move(11.56, 104.92, 30);
    move(11.57, 104.92, 30);
    advance(3000);
    float[] meters = new float[1];
    Location.distanceBetween(11.55, 104.92, 11.57, 104.92, meters);
    // The first kilometre is in the starting fare; the 0.02-degree drive is about 2.2 km, so the
    // fare is about 4000 + 1.2 * 2000 = 6400 R.
    double fare = 4000 + (meters[0] / 1000 - 1) * 2000;
    assertEquals(price.format(meters[0] / 1000) + "km", text(activity, R.id.distance));
    // The two moves add to the clock too, so 3000 ms here still totals five seconds, and moving at
    // 30 adds no waiting time.
    assertEquals("00:00:05", text(activity, R.id.timer_total));
    assertEquals("00:00:00", text(activity, R.id.timer_waiting));
    assertEquals(price.format(fare) + "R", text(activity, R.id.price));
    // The second price is the fare divided by the 4000 rate, in dollars.
    assertEquals(price.format(fare / 4000) + "$", text(activity, R.id.price_second));
    // settings stay closed while a trip runs
    click(activity.findViewById(R.id.btn_setting));
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void standingChargesFullWaitingMinutes() {
    MainActivity activity = meter();
    // A fix at speed 0 marks the taxi as standing, so the clock also runs as waiting time.
    move(11.55, 104.92, 0);
    click(activity.findViewById(R.id.btn_start));
    move(11.55, 104.92, 0);
    advance(58000);
    assertTrue(text(activity, R.id.timer_waiting).startsWith("00:00:5"));
    // Waiting is charged per whole minute: at 58 to 59 s nothing is added, and once past 60 s one
    // 500 R minute is.
    assertEquals("4,000R", text(activity, R.id.price));
    advance(4000);
    assertTrue(text(activity, R.id.timer_waiting).startsWith("00:01:0"));
    assertEquals("4,500R", text(activity, R.id.price));
    // Moving at 20 stops the waiting timer while the total keeps running.
    move(11.55, 104.92, 20);
    advance(2000);
    String waited = text(activity, R.id.timer_waiting);
    advance(5000);
    assertEquals(waited, text(activity, R.id.timer_waiting));
    assertEquals("00:01:11", text(activity, R.id.timer_total));
  }

  @Test
  public void stopShowsPricesAndStoresOneTrip() {
    MainActivity activity = meter();
    move(11.55, 104.92, 30);
    click(activity.findViewById(R.id.btn_start));
    move(11.56, 104.92, 30);
    advance(2000);
    String shown = text(activity, R.id.price);
    // Stopping shows the dialog with the same prices, resets the button, stops the service and
    // stores exactly one history row with the shown fare.
    click(activity.findViewById(R.id.btn_start));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(shown, text(dialog, R.id.price));
    assertEquals(text(activity, R.id.price_second), text(dialog, R.id.price_second));
    assertEquals("START", text(activity, R.id.btn_start));
    assertFalse(MainActivity.isServiceRunning());
    List<TaxiHistory> rows = TariffManager.getInstance().historyBox.getAll();
    assertEquals(1, rows.size());
    assertEquals(shown, price.format(rows.get(0).getTotalFare()) + "R");
    // The stored time counts the move and the 2000 ms; afterwards the on-screen total stays
    // frozen.
    assertEquals("00:00:03", rows.get(0).getTotalTime());
    advance(5000);
    assertEquals("00:00:03", text(activity, R.id.timer_total));
  }

  @Test
  public void missingPermissionIsRequestedAndGrantStartsFollowing() {
    // Started without location permission, the activity requests it with code 5445 and leaves no
    // sticky request event behind.
    MainActivity activity = start(MainActivity.class);
    startService();
    assertEquals(5445, shadowOf(activity).getLastRequestedPermission().requestCode);
    assertNull(EventBus.getDefault().getStickyEvent(RequestLocationPermissionEvent.class));
    move(11.55, 104.92, 30);
    // Fixes are ignored until permission is granted.
    assertFalse(activity.findViewById(R.id.btn_start).isEnabled());
    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    // The result callback is called by hand after granting, as the test host does not deliver it;
    // the next fix then enables Start.
    activity.onRequestPermissionsResult(MainActivity.PERMISSION_REQUEST_CODE, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
    move(11.55, 104.92, 30);
    assertTrue(activity.findViewById(R.id.btn_start).isEnabled());
  }

  @Test
  public void gpsOffAsksToOpenLocationSettings() {
    // With GPS disabled, starting the screen shows the alert with the GPS message.
    shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    MainActivity activity = start(MainActivity.class);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(app().getString(R.string.gps_alert_message), text(dialog, android.R.id.message));
    // Negative only closes the alert; going through stop and start shows it again, and positive
    // then opens the location settings screen.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertFalse(dialog.isShowing());
    assertNull(shadowOf(activity).getNextStartedActivity());
    controllers.get(0).pause().stop().start();
    dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void menuRatesAndSharesTheApp() {
    MainActivity activity = start(MainActivity.class);
    shadowOf(activity).clickMenuItem(R.id.menu_share_app);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Taxi Riel"));
    shadowOf(activity).clickMenuItem(R.id.menu_rate_app);
    assertEquals("market://details?id=com.ixvivex.taxiriel", shadowOf(activity).getNextStartedActivity().getDataString());
    // without a store app the web page opens
    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixvivex.taxiriel"));
    // checkActivities(true) makes starting an intent that no app resolves fail, so the store link
    // fails and the app falls back to the web link registered here.
    shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
    shadowOf(app()).checkActivities(true);
    shadowOf(activity).clickMenuItem(R.id.menu_rate_app);
    assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
  }
}
