/*
 * Exercises the meter screen's map, ad and in-app update behaviour. Each test gets a running
 * MainActivity from meter(), feeds GPS fixes with move() and clock time with advance(), then
 * inspects the map delegate's marker list and camera, the activity's interstitial, and snackbars
 * found by their text. Positions are compared to within 1e-9 degrees.
 */
package com.ixvivex.taxiriel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixvivex.taxiriel.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MapAdsUpdateTest extends AppTestCase {

  /**
   * Reads the position held by the marker's delegate, where the map code stores it.
   */
  private static LatLng at(Marker marker) throws Exception {
    return marker.delegate.getPosition();
  }

  private static void assertAt(double lat, double lng, LatLng position) {
    assertEquals(lat, position.latitude, 1e-9);
    assertEquals(lng, position.longitude, 1e-9);
  }

  /**
   * Counts views in the window whose text is the update message; 1 means the snackbar is up, 0
   * that it is gone.
   */
  private static int snackbars(MainActivity activity) {
    ArrayList<View> found = new ArrayList<>();
    activity.getWindow().getDecorView().findViewsWithText(found, "An update has just been downloaded.", View.FIND_VIEWS_WITH_TEXT);
    return found.size();
  }

  @Test
  public void firstLocationPutsMarkerAndCentresCamera() throws Exception {
    MainActivity activity = meter();
    move(11.55, 104.92, 30);
    assertTrue(activity.googleMap.delegate.markers.contains(activity.locationMarker));
    assertAt(11.55, 104.92, at(activity.locationMarker));
    CameraPosition camera = activity.googleMap.delegate.camera;
    assertAt(11.55, 104.92, camera.target);
    // The first fix also sets zoom 16 on top of centring.
    assertEquals(16f, camera.zoom, 0f);
  }

  @Test
  public void cameraFollowsOnlyOffScreenAndMarkerAnimates() throws Exception {
    MainActivity activity = meter();
    move(11.55, 104.92, 30);
    move(11.551, 104.921, 30);
    // A step of 0.001 degrees stays on screen, so the camera target keeps the first fix.
    assertAt(11.55, 104.92, activity.googleMap.delegate.camera.target);
    // The marker glides between fixes: after 500 ms it lies strictly between the two points, and
    // by 1100 ms it has arrived.
    advance(500);
    LatLng midway = at(activity.locationMarker);
    assertTrue(midway.latitude > 11.55 && midway.latitude < 11.551 && midway.longitude > 104.92 && midway.longitude < 104.921);
    advance(600);
    assertAt(11.551, 104.921, at(activity.locationMarker));
    // The same marker is moved; no second one is added.
    assertEquals(1, activity.googleMap.delegate.markers.size());
    // A jump of about 0.05 degrees leaves the screen and recentres the camera.
    move(11.6, 104.92, 30);
    assertAt(11.6, 104.92, activity.googleMap.delegate.camera.target);
    // Across the 180th meridian the second fix is only 0.0015 degrees away, so it counts as on
    // screen and the camera stays put; a plain longitude difference of nearly 360 would have moved
    // it.
    move(0, 179.999, 30);
    move(0, -179.9995, 30);
    assertAt(0, 179.999, activity.googleMap.delegate.camera.target);
  }

  @Test
  public void tripStartPutsTaxiMarkerAndNextStartReplacesIt() throws Exception {
    MainActivity activity = meter();
    move(11.55, 104.92, 30);
    click(activity.findViewById(R.id.btn_start));
    Marker first = activity.taxiMarker;
    assertAt(11.55, 104.92, at(first));
    assertTrue(activity.googleMap.delegate.markers.contains(first));
    move(11.56, 104.93, 30);
    // The second click stops the trip and opens the trip dialog, which must be dismissed before
    // the third click starts a new trip.
    click(activity.findViewById(R.id.btn_start));
    ShadowDialog.getLatestDialog().dismiss();
    idle();
    click(activity.findViewById(R.id.btn_start));
    List<Marker> markers = activity.googleMap.delegate.markers;
    // The new trip removes the old taxi marker and places a new one at the current fix.
    assertFalse(markers.contains(first));
    assertTrue(markers.contains(activity.taxiMarker));
    assertAt(11.56, 104.93, at(activity.taxiMarker));
  }

  @Test
  public void dismissingTripDialogShowsLoadedInterstitial() {
    MainActivity activity = meter();
    assertNotNull(activity.interstitialAd);
    List<Activity> shown = new ArrayList<>();
    // Replaces the loaded ad with one that only records show() calls, so the test sees when and on
    // which activity it is shown.
    activity.interstitialAd = new InterstitialAd() {
      @Override
      public void show(Activity on) {
        shown.add(on);
      }
    };
    move(11.55, 104.92, 30);
    click(activity.findViewById(R.id.btn_start));
    click(activity.findViewById(R.id.btn_start));
    // Stopping alone does not show the ad; it waits until the trip dialog is dismissed.
    assertTrue(shown.isEmpty());
    ShadowDialog.getLatestDialog().dismiss();
    idle();
    assertEquals(1, shown.size());
    assertSame(activity, shown.get(0));
  }

  @Test
  public void downloadedUpdateSnackbarRestartCompletesIt() {
    MainActivity activity = meter();
    // Reports a finished download through the update manager held by the activity.
    activity.appUpdateManager.downloadCompletes();
    idle();
    assertEquals(1, snackbars(activity));
    // Tapping the snackbar action and letting time pass hides it, and a second completion
    // afterwards brings no new snackbar.
    click(activity.findViewById(com.google.android.material.R.id.snackbar_action));
    advance(1000);
    assertEquals(0, snackbars(activity));
    activity.appUpdateManager.downloadCompletes();
    idle();
    assertEquals(0, snackbars(activity));
  }
}
