/*
 * Base for Robolectric tests that drive the app as a user would. Screens are started through
 * start, which records their controllers, and the service is built from the intent the meter
 * screen queued. Locations are injected through the shadow location manager after the main
 * looper's clock has moved, so timers and fixes stay in step. After each test, closeAll tears
 * everything down.
 */
package com.ixvivex.taxiriel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.ixvivex.taxiriel.ui.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The tests' one helper: starts screens and the service as the app joins them, feeds locations
 * and moves the clock; closes everything after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
  /**
   * Every screen a test started, so closeAll can destroy the ones still alive.
   */
  public final List<ActivityController<?>> controllers = new ArrayList<>();
  public ServiceController<ForegroundService> service;

  public Application app() {
    return RuntimeEnvironment.getApplication();
  }

  public <T extends Activity> T start(Class<T> cls) {
    return start(cls, new Intent(app(), cls));
  }

  public <T extends Activity> T start(Class<T> cls, Intent intent) {
    // setup runs create, start, postCreate, resume and visible, so the returned screen is fully
    // shown.
    ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
    controllers.add(controller);
    return controller.get();
  }

  /** The meter screen with location granted and its service running, as after the delayed start. */
  public MainActivity meter() {
    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    MainActivity activity = start(MainActivity.class);
    // Moves the clock so the screen's delayed start can run and queue the service intent.
    advance(500);
    startService();
    return activity;
  }

  public ForegroundService startService() {
    // Takes the next intent the app started and runs create, then startCommand, on it, as the
    // system would.
    service = Robolectric.buildService(ForegroundService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 0);
    return service.get();
  }

  /** A GPS location with the speed in km/h, one second after the last. */
  public void move(double latitude, double longitude, double speedKmh) {
    // Advancing first spaces fixes one second apart, matching the service's 1000 ms interval, and
    // lets timers tick in between.
    advance(1000);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    // Location speed is in metres per second, so km/h is divided by 3.6. Example: 36 km/h becomes
    // 10 m/s.
    location.setSpeed((float) (speedKmh / 3.6));
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    idle();
  }

  public void advance(long millis) {
    // The paused looper moves the fake clock and runs every task due within the span, such as the
    // one-second trip ticks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  public void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Clicks and lets ButterKnife's debouncing reset. */
  public void click(View view) {
    view.performClick();
    idle();
  }

  public String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  public String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  @After
  public void closeAll() {
    for (ActivityController<?> controller : controllers) {
      // Skips screens a test already destroyed.
      if (!controller.get().isDestroyed()) {
        controller.pause().stop().destroy();
      }
    }
    if (service != null) {
      service.destroy();
    }
    // Static state outlives a single test, so it is reset by hand: the service instance, sticky
    // events such as the permission request, and the update component.
    ForegroundService.instance = null;
    EventBus.getDefault().removeAllStickyEvents();
    AppUpdateComponentHolder.component = null;
  }
}
