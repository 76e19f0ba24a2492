/*
 * Runs the meter in the background as a foreground service. GPS fixes arrive about once a second
 * on the main looper. While a trip runs, each fix adds straight-line distance and starts or stops
 * a waiting clock by speed, and every fix is also broadcast as LocationUpdateEvent. Two
 * self-posting runnables keep the total and waiting times on the trip aligned to whole seconds.
 * Other code reaches this state through the static instance.
 */
package com.ixvivex.taxiriel;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ixvivex.taxiriel.model.Trip;

import events.LocationUpdateEvent;
import events.RequestLocationPermissionEvent;
import events.TaxiUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Follows the GPS provider in the foreground and keeps the running trip: distance between
 * locations, total time and waiting time, ticking every second.
 */
public class ForegroundService extends Service implements LocationListener {
  public static final String CHANNEL_ID = "ForegroundServiceChannel";
  /**
   * Below this speed in km/h the meter shows 0.00 and waiting time runs.
   */
  public static final double WAITING_SPEED = 1;
  /**
   * Set in onCreate and cleared in onDestroy, so null means no service is alive.
   */
  public static ForegroundService instance;

  public Trip trip;
  /**
   * Receives the same metre increments as trip.distanceMeters, but this class never resets it.
   */
  public double distance;
  public Location lastLocation;
  public long startTime;
  public long elapsedTime;
  /**
   * Length of the current waiting stretch as of its latest tick. totalWaitingTime holds the
   * finished stretches.
   */
  public long waitingTime;
  public long totalWaitingTime;
  public long waitingStartTime;
  public Handler timerHandler;
  public boolean waitingPaused = true;
  public Handler waitingHandler;

  public final Runnable timerRunnable = new Runnable() {
    @Override
    public void run() {
      // Example: a tick 2350 ms after startTime stores 2350 ms on the trip, posts TaxiUpdateEvent,
      // and schedules the next tick for startTime + 3000.
      elapsedTime = SystemClock.uptimeMillis() - startTime;
      trip.elapsedTime = new Trip.Duration(elapsedTime);
      EventBus.getDefault().post(new TaxiUpdateEvent(trip));
      // the next tick falls on the next full second of the trip, so late ticks do not add up
      timerHandler.postAtTime(this, startTime + (elapsedTime / 1000 + 1) * 1000);
    }
  };

  public final Runnable waitingRunnable = new Runnable() {
    @Override
    public void run() {
      // Trip waiting time is the finished stretches plus this one. The first run happens right
      // away, about 0 ms in, and later ticks fall on each full second after waitingStartTime.
      waitingTime = SystemClock.uptimeMillis() - waitingStartTime;
      trip.waitingTime = new Trip.WaitingTime(totalWaitingTime + waitingTime);
      waitingHandler.postAtTime(this, waitingStartTime + (waitingTime / 1000 + 1) * 1000);
    }
  };

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    // Updates start only if both fine and coarse are granted. Otherwise the request goes out as a
    // sticky event, which still reaches a subscriber that registers later.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      onLocationPermissionGranted();
    }
    else {
      EventBus.getDefault().postSticky(new RequestLocationPermissionEvent());
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
      getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
    Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
        .setContentTitle(getString(R.string.app_name))
        .setContentText(intent.getStringExtra("inputExtra"))
        .setSmallIcon(R.drawable.ic_notification)
        .build();
    startForeground(1, notification);
    // If the system kills the service it is not recreated, so only the app can start it again.
    return START_NOT_STICKY;
  }

  @SuppressWarnings("MissingPermission")
  public void onLocationPermissionGranted() {
    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    // Requests fixes at most every 1000 ms with no minimum distance, on the main looper, the same
    // thread the waiting handler uses.
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
  }

  @Override
  public void onLocationChanged(Location location) {
    // Location speed is in metres per second, and times 3.6 gives km/h. Example: 0.25 m/s is 0.9
    // km/h, which is below WAITING_SPEED.
    double speed = location.getSpeed() * 3.6;
    if (trip != null && trip.running) {
      if (lastLocation != null) {
        double meters = lastLocation.distanceTo(location);
        distance += meters;
        trip.distanceMeters += meters;
      }
      lastLocation = location;
      if (speed < WAITING_SPEED) {
        // Only the first slow fix of a stretch starts the clock; later slow fixes leave it
        // running.
        if (waitingPaused) {
          waitingPaused = false;
          waitingStartTime = SystemClock.uptimeMillis();
          waitingTime = 0;
          waitingHandler = new Handler(Looper.getMainLooper());
          waitingHandler.post(waitingRunnable);
        }
      }
      else if (!waitingPaused && waitingHandler != null) {
        waitingPaused = true;
        totalWaitingTime += waitingTime;
        waitingHandler.removeCallbacks(waitingRunnable);
      }
    }
    // Posted for every fix, whether or not a trip is running.
    EventBus.getDefault().post(new LocationUpdateEvent(location, speed));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    if (timerHandler != null) {
      timerHandler.removeCallbacks(timerRunnable);
    }
    if (waitingHandler != null) {
      waitingHandler.removeCallbacks(waitingRunnable);
    }
    instance = null;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
