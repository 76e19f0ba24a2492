/*
 * Drives a taxi meter screen: a map with live position, speed, running fare in two currencies,
 * distance and two timers, fed by a ForegroundService through EventBus events. onCreate binds
 * views, requests the map, starts ad setup and registers for events. onStart wires app update
 * checks and prompts for GPS. Location events move the camera and marker and enable the start
 * button. The start button creates a Trip inside the static ForegroundService.instance and starts
 * its timer. Trip events refresh the readouts, and stop halts the timers, shows a summary and
 * saves a TaxiHistory.
 */
package com.ixvivex.taxiriel.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import animation.LatLngInterpolator;
import animation.MarkerAnimationRunnable;

import base.AdsInitListener;
import base.BaseActivity;
import base.DelayedStartRunnable;
import base.DrivingDialogDismissListener;
import base.DrivingDialogOkListener;
import base.GpsDialogNoListener;
import base.GpsDialogYesListener;
import base.InterstitialLoadCallback;
import base.MapReadyCallback;
import base.PermissionRationaleListener;
import base.RestartClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.UpdateInfoListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.client.BackgroundInitializationTask;
import com.google.android.gms.ads.internal.client.ClientInitializationListener;
import com.google.android.gms.ads.internal.client.ClientSettings;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.SecondBackgroundInitializationTask;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.FlagRegistry;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.SupportMapFragmentDelegate;
import com.google.android.gms.maps.internal.CameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.OnMapReadyCallbackWrapper;
import com.google.android.gms.maps.internal.ProjectionDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.maps.model.internal.BitmapDescriptorFactoryDelegate;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateContext;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.ixvivex.taxiriel.ForegroundService;
import com.ixvivex.taxiriel.R;
import com.ixvivex.taxiriel.model.Tariff;
import com.ixvivex.taxiriel.model.TaxiHistory;
import com.ixvivex.taxiriel.model.Trip;
import com.ixvivex.taxiriel.ui.setting.SettingActivity;

import db.TariffManager;

import events.LocationUpdateEvent;
import events.RequestLocationPermissionEvent;
import events.TaxiUpdateEvent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import listeners.UpdateTaskListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shares trip state with the service only through ForegroundService.instance, so isServiceRunning
 * decides whether leaving the screen may stop the service.
 */
public class MainActivity extends BaseActivity {
  public static final int DEFAULT_INDEX = 0;
  private static final String TAG = "MainActivity";
  /**
   * Both permission request sites pass this code, and onRequestPermissionsResult ignores grants
   * that arrive with any other code.
   */
  public static final int PERMISSION_REQUEST_CODE = 5445;
  @BindView(R.id.current_tariff) TextView vCurrentTariff;
  @BindView(R.id.current_tariff_price) TextView vCurrentTariffPrice;
  @BindView(R.id.current_tariff_price_usd) TextView vCurrentTariffPriceUsd;
  @BindView(R.id.progress_bar) ProgressBar vProgressBar;
  @BindView(R.id.speed) TextView vSpeed;
  @BindView(R.id.price) TextView vPrice;
  @BindView(R.id.price_second) TextView vPriceSecond;
  @BindView(R.id.distance) TextView vDistance;
  @BindView(R.id.timer_total) TextView vTimerTotal;
  @BindView(R.id.timer_waiting) TextView vTimerWaiting;
  @BindView(R.id.btn_start) Button btnStart;
  @BindView(R.id.btn_setting) ImageView btnSetting;
  @BindView(R.id.adView) AdView adView;
  /**
   * Every map access in this file either checks this for null or, like moveCamera, is reached only
   * after such a check.
   */
  public GoogleMap googleMap;
  /**
   * The first fix seen with a map centres the camera unconditionally; after that the camera moves
   * only when the position leaves the visible region.
   */
  public boolean isFirstLocation = true;
  /**
   * Reloaded in onResume; onTaxiUpdate divides by its exchange rate, so a tariff must be set
   * before trip events arrive.
   */
  public Tariff currentTariff = null;
  /**
   * The most recent trip from a TaxiUpdateEvent; the stop branch reads its fare and distance when
   * saving history.
   */
  public Trip trip;
  /**
   * taxiMarker marks where the current trip started and is replaced on each start; locationMarker
   * is created once and then animated.
   */
  public Marker taxiMarker, locationMarker;
  /**
   * Set by every LocationUpdateEvent; the start button is first enabled in that same handler, so
   * it is set before a trip can start.
   */
  public Location lastLocation;
  public DecimalFormat priceFormat;
  public InterstitialAd interstitialAd;
  public AppUpdateManager appUpdateManager;
  public InstallStateUpdatedListener updateListener;

  /**
   * Returns true only when a service instance exists and holds a running trip; an idle service
   * with no trip or a stopped trip counts as not running.
   */
  public static boolean isServiceRunning() {
    ForegroundService service = ForegroundService.instance;
    if (service != null) {
      Trip trip = service.trip;
      if (trip != null && trip.running) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only the appended unit gets the 80 px size span. For text "12.5" and unit "km", the span
   * covers indices 4 to 6, so the number keeps the view's own size.
   */
  public static void setTextWithUnit(TextView textView, String text, String unit) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
    spannableStringBuilder.append(unit);
    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(80), text.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(spannableStringBuilder);
  }

  /**
   * Minutes and seconds wrap with the modulo but hours do not. For 3,725,000 ms: 1 hour, 62 % 60 =
   * 2 minutes, 3725 % 60 = 5 seconds, giving "01:02:05". 100 hours or more prints three hour
   * digits.
   */
  public static void setTimerText(TextView textView, long timer) {
    String hms = String.format(Locale.getDefault(), "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(timer),
        TimeUnit.MILLISECONDS.toMinutes(timer) % TimeUnit.HOURS.toMinutes(1),
        TimeUnit.MILLISECONDS.toSeconds(timer) % TimeUnit.MINUTES.toSeconds(1));
    textView.setText(hms);
  }

  @Override
  public void onBackPressed() {
    // During a trip the activity is only sent to the background instead of being finished, so the
    // meter keeps its screen state.
    if (MainActivity.isServiceRunning()) {
      moveTaskToBack(true);
    }
    else {
      super.onBackPressed();
    }
  }

  @OnClick(R.id.btn_setting)
  public void onBtnSettingClick() {
    // Settings are locked while a trip runs, so the tariff cannot change mid-trip.
    if (!isServiceRunning()) {
      Intent intent = new Intent(this, SettingActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent);
    }
  }

  @OnClick(R.id.btn_start)
  public void onClickBtnStart() {
    // The button's label is the meter state: it is compared with the string resources to pick
    // start or stop.
    if (btnStart.getText().equals(getString(R.string.start))) {
      setStartButtonState(R.string.stop, R.drawable.round_corner_button_red);
      resetTripDisplay();

      // start a new trip in the service
      ForegroundService service = ForegroundService.instance;
      // Assumes the service exists, since the button is enabled only after location events from
      // it. Each counter is zeroed so nothing carries over from the previous trip.
      Location startLocation = lastLocation;
      Trip newTrip = new Trip();
      service.trip = newTrip;
      newTrip.running = true;
      newTrip.distanceMeters = 0.0;
      service.distance = 0.0;
      service.lastLocation = startLocation;
      service.startTime = 0L;
      service.elapsedTime = 0L;
      service.waitingTime = 0L;
      service.totalWaitingTime = 0L;
      // startTime is reassigned right after being zeroed. uptimeMillis does not advance during
      // deep sleep.
      service.startTime = SystemClock.uptimeMillis();
      // The Handler binds to the calling thread's looper (the main thread here), and the zero
      // delay starts the timer runnable on the next loop pass.
      service.timerHandler = new Handler();
      service.timerHandler.postDelayed(service.timerRunnable, 0L);

      // Drops the previous trip's start marker so only one taxi marker is on the map.
      if (taxiMarker != null) {
        try {
          taxiMarker.delegate.remove();
        }
        catch (RemoteException e) {
          throw new RuntimeRemoteException(e);
        }
      }

      // Uses lastLocation directly, so it relies on a location event having arrived before the
      // button was enabled.
      LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
      if (googleMap != null) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position = latLng;
        taxiMarker = googleMap.addMarker(markerOptions);
      }
    }
    else if (btnStart.getText().equals(getString(R.string.stop))) {
      setStartButtonState(R.string.start, R.drawable.round_corner_button_green);

      // stop the trip timers in the service
      ForegroundService service = ForegroundService.instance;
      // Removing the timer callbacks halts the elapsed-time ticks. Clearing lastLocation and the
      // running flag marks the trip as ended for isServiceRunning.
      service.lastLocation = null;
      service.trip.running = false;
      Handler timerHandler = service.timerHandler;
      if (timerHandler != null) {
        timerHandler.removeCallbacks(service.timerRunnable);
      }
      ForegroundService waitingService = ForegroundService.instance;
      // Folds a waiting stretch still in progress into the total before stopping it, e.g. total
      // 60,000 ms plus current 15,000 ms gives 75,000 ms. Setting waitingPaused guards against
      // adding the same stretch twice.
      if (!waitingService.waitingPaused) {
        Handler waitingHandler = waitingService.waitingHandler;
        if (waitingHandler != null) {
          waitingService.waitingPaused = true;
          waitingService.totalWaitingTime += waitingService.waitingTime;
          waitingHandler.removeCallbacks(waitingService.waitingRunnable);
        }
      }

      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
      View dialogView = getLayoutInflater().inflate(R.layout.dialog_driving, null);
      builder.setView(dialogView);
      builder.setTitle("");

      // These locals are views inside the dialog layout and shadow the fields; this.vPrice and
      // this.vPriceSecond below are the main screen's readouts being copied.
      TextView vPrice = dialogView.findViewById(R.id.price);
      TextView vPriceSecond = dialogView.findViewById(R.id.price_second);

      vPrice.setText(this.vPrice.getText().toString());
      vPriceSecond.setText(this.vPriceSecond.getText().toString());

      builder.setPositiveButton("OK", new DrivingDialogOkListener());
      builder.setOnDismissListener(new DrivingDialogDismissListener(this));

      builder.create().show();

      // Timers are stored as the formatted strings shown on screen, while fare and distance are
      // recomputed from the last trip received.
      TaxiHistory taxiHistory = new TaxiHistory();

      taxiHistory.setDate(new Date());
      taxiHistory.setTotalFare(trip.calculateFare());
      taxiHistory.setDistanceKm(trip.getDistanceKm());
      taxiHistory.setWaitingTime(vTimerWaiting.getText().toString());
      taxiHistory.setTotalTime(vTimerTotal.getText().toString());
      taxiHistory.setExchangeRate(currentTariff.getExchangeRate());

      // Persists the record through the shared TariffManager's history box, right after the
      // summary dialog is shown.
      TariffManager.getInstance().historyBox.put(taxiHistory);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    // Stays disabled until the first location event, so a trip cannot start without a position.
    btnStart.setEnabled(false);

    // Groups thousands and keeps at most two fraction digits, e.g. 12345.678 formats as
    // "12,345.68" with the default locale's symbols.
    priceFormat = new DecimalFormat("#,###,###.##");

    Toolbar myToolbar = findViewById(R.id.my_toolbar);
    setSupportActionBar(myToolbar);

    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    // Fails fast if the layout lacks the map fragment, rather than failing later inside the map
    // request.
    Objects.requireNonNull(mapFragment);

    // request the map asynchronously
    MapReadyCallback mapReadyCallback = new MapReadyCallback(this);
    // The map request must run on the main thread; this throws otherwise.
    Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
    DeferredLifecycleHelper mapLifecycle = mapFragment.lifecycleHelper;
    LifecycleDelegate mapDelegate = mapLifecycle.delegate;
    // With a live fragment delegate the wrapped callback goes straight to the map. Otherwise it
    // waits in the lifecycle helper's pending list until the delegate exists.
    if (mapDelegate != null) {
      try {
        ((SupportMapFragmentDelegate) mapDelegate).fragmentDelegate.getMapAsync(new OnMapReadyCallbackWrapper(mapReadyCallback));
      }
      catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    }
    else {
      mapLifecycle.pendingCallbacks.add(mapReadyCallback);
    }

    // During a running trip the readouts are already valid, so the spinner is hidden; otherwise it
    // shows until the first location event.
    vProgressBar.setVisibility(MainActivity.isServiceRunning() ? View.GONE : View.VISIBLE);

    // Registered in onStart and unregistered in onStop. Status 11 shows an indefinite snackbar
    // whose RESTART action goes to RestartClickListener. Status 4 makes the listener unregister
    // itself.
    updateListener = new InstallStateUpdatedListener() {
      @Override
      public void onStateUpdate(InstallState state) {
        if (state.installStatus() == 11) {
          Snackbar.make(findViewById(R.id.display_layout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
              .setAction("RESTART", new RestartClickListener(MainActivity.this)).show();
        }
        else if (state.installStatus() == 4) {
          if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(this);
          }
        }
      }
    };

    // initialize mobile ads
    AdsInitListener mobileAdsCallback = new AdsInitListener();
    MobileAdsSettingManager mobileAdsSettingsManager = MobileAdsSettingManager.getInstance();
    // Set only in the last branch of the locked block, so the heavier initialization below runs
    // once, outside the first lock.
    boolean startInitialization = false;
    synchronized (mobileAdsSettingsManager.a) {
      if (mobileAdsSettingsManager.c) {
        mobileAdsSettingsManager.b.add(mobileAdsCallback);
      }
      else if (mobileAdsSettingsManager.d) {
        mobileAdsSettingsManager.b();
      }
      else {
        mobileAdsSettingsManager.c = true;
        mobileAdsSettingsManager.b.add(mobileAdsCallback);
        startInitialization = true;
      }
    }
    if (startInitialization) {
      // Initialization errors from the remote client are logged, not thrown, so the activity still
      // finishes onCreate. The thread is then chosen by flags: the background executor, the second
      // background executor, or the calling thread.
      synchronized (mobileAdsSettingsManager.e) {
        try {
          mobileAdsSettingsManager.a(this);
          mobileAdsSettingsManager.client.registerInitializationListener(new ClientInitializationListener(mobileAdsSettingsManager));
          mobileAdsSettingsManager.client.setAdapterCreator(new AdapterCreator());
        }
        catch (RemoteException e) {
          AdsLog.error("MobileAdsSettingManager initialization failed", e);
        }
        FlagRegistry.load(this);
        if ((Boolean) Flag.BACKGROUND_INIT.get() && (Boolean) ClientSettings.INSTANCE.flags.get(FlagRegistry.BACKGROUND_INIT_ENABLED)) {
          AdsLog.debug("Initializing on bg thread");
          AdsExecutors.BACKGROUND.execute(new BackgroundInitializationTask(mobileAdsSettingsManager, this));
        }
        else if ((Boolean) Flag.SECOND_BACKGROUND_INIT.get() && (Boolean) ClientSettings.INSTANCE.flags.get(FlagRegistry.BACKGROUND_INIT_ENABLED)) {
          AdsExecutors.SECOND_BACKGROUND.execute(new SecondBackgroundInitializationTask(mobileAdsSettingsManager, this));
        }
        else {
          AdsLog.debug("Initializing on calling thread");
          mobileAdsSettingsManager.e(this);
        }
      }
    }

    // load the banner ad
    AdRequest.Builder builder = new AdRequest.Builder();
    // One request serves both the banner and the interstitial load.
    AdRequest adRequest = new AdRequest(builder);
    adView.loadAd(adRequest);

    String admob_interstitial_ads = getString(R.string.admob_interstitial_ads);
    // The load result goes to InterstitialLoadCallback, which is given this activity.
    InterstitialAd.load(this, admob_interstitial_ads, adRequest, new InterstitialLoadCallback(this));
    // Registered last, so subscribers never run before views, priceFormat and listeners are set
    // up.
    EventBus.getDefault().register(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.main_menu, menu);
    return true;
  }

  @Subscribe
  public void onCurrentLocationUpdate(LocationUpdateEvent updateEvent) {
    lastLocation = updateEvent.location;

    // Camera moves happen only with a map; the marker and speed updates below still run without
    // one.
    if (googleMap != null) {
      if (isFirstLocation) {
        isFirstLocation = false;
        moveCamera(lastLocation);
      }
      else {
        ProjectionDelegate projection;
        try {
          projection = googleMap.delegate.getProjection();
        }
        catch (RemoteException e) {
          throw new RuntimeRemoteException(e);
        }
        VisibleRegion visibleRegion;
        try {
          visibleRegion = projection.getVisibleRegion();
        }
        catch (RemoteException e) {
          throw new RuntimeRemoteException(e);
        }
        LatLngBounds bounds = visibleRegion.latLngBounds;
        LatLng position = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        boolean visible = false;
        LatLng southwest = bounds.southwest;
        // Latitude must lie between the south and north edges, and longitude is checked apart from
        // it.
        if (southwest.latitude <= position.latitude) {
          LatLng northeast = bounds.northeast;
          if (position.latitude <= northeast.latitude) {
            double west = southwest.longitude;
            double east = northeast.longitude;
            double longitude = position.longitude;
            // the bounds may cross the 180th meridian
            visible = west <= east
                ? (west <= longitude && longitude <= east)
                : (west <= longitude || longitude <= east);
          }
        }
        if (!visible) {
          moveCamera(lastLocation);
        }
      }
    }

    LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

    if (locationMarker == null) {
      if (googleMap != null) {
        MarkerOptions markerOptions = new MarkerOptions();
        // A flat marker anchored at its bottom centre (0.5, 1.0), so the pin's tip sits on the
        // position.
        markerOptions.flat = true;

        BitmapDescriptor icon;
        try {
          BitmapDescriptorFactoryDelegate descriptorFactory = BitmapDescriptorFactory.delegate;
          Preconditions.checkNotNull(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
          ObjectWrapper descriptor = descriptorFactory.defaultMarker();
          icon = new BitmapDescriptor(descriptor);
        }
        catch (RemoteException e) {
          throw new RuntimeRemoteException(e);
        }
        markerOptions.icon = icon;
        markerOptions.anchorU = 0.5f;
        markerOptions.anchorV = 1.0f;
        markerOptions.position = latLng;
        locationMarker = googleMap.addMarker(markerOptions);
      }
    }
    else {
      // Animates from the marker's current position to the new fix, starting from uptimeMillis
      // now, with the runnable reposting itself on the same handler.
      final LatLngInterpolator.Default markerAnimation = new LatLngInterpolator.Default();

      LatLng startPosition;
      try {
        startPosition = locationMarker.delegate.getPosition();
      }
      catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      Handler handler = new Handler();
      long start = SystemClock.uptimeMillis();
      AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
      // move the marker smoothly to the new position
      handler.post(new MarkerAnimationRunnable(start, interpolator, locationMarker, markerAnimation, startPosition, latLng, handler));
    }

    NumberFormat df = new DecimalFormat("#.##");
    double speed = updateEvent.speed;
    String vSpeedText = df.format(speed);
    // Speeds below 1 km/h show as "0.00" to hide GPS jitter, e.g. 0.73 would otherwise read
    // "0.73". The "#.##" pattern drops trailing zeros above that, so 12.5 reads "12.5".
    if (speed < 1) {
      vSpeedText = "0.00";
    }
    setTextWithUnit(vSpeed, vSpeedText, "km/h");

    vProgressBar.setVisibility(View.GONE);

    // Runs once, on the first fix. While a trip is running the stop label set in onResume is kept.
    if (!btnStart.isEnabled()) {
      btnStart.setEnabled(true);
      if (!MainActivity.isServiceRunning()) {
        setStartButtonState(R.string.start, R.drawable.round_corner_button_green);
      }
    }
  }

  @Override
  public void onDestroy() {
    // Unregisters from EventBus and stops the service only when no trip runs, so a trip survives
    // the activity being destroyed.
    super.onDestroy();
    Log.d(TAG, "destroy");
    EventBus.getDefault().unregister(this);
    if (!MainActivity.isServiceRunning()) {
      stopBackgroundService();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Opens the store app for this package, falling back to the store's web page when no app
    // handles the market URI.
    if (item.getItemId() == R.id.menu_rate_app) {
      Uri uri = Uri.parse("market://details?id=" + getPackageName());
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      try {
        startActivity(goToMarket);
      }
      catch (ActivityNotFoundException e) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
      }
    }
    else if (item.getItemId() == R.id.menu_share_app) {
      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Taxi Riel https://share-link.example/app");
      shareIntent.setType("text/plain");
      startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
    // Always returns the superclass result, even after handling an item.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Sticky, so a request posted before this activity registered is still delivered on
   * registration.
   */
  @Subscribe(sticky = true)
  public void onRequestLocationPermission(RequestLocationPermissionEvent e) {
    ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);

    // remove the sticky event so it is handled only once
    EventBus.getDefault().removeStickyEvent(RequestLocationPermissionEvent.class);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is checked, since only fine location is requested. A grant either
    // notifies the live service or starts one.
    if (requestCode == PERMISSION_REQUEST_CODE
        && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
      ForegroundService foregroundService = ForegroundService.instance;
      if (foregroundService != null) {
        foregroundService.onLocationPermissionGranted();
      }
      else {
        startBackgroundService();
      }
    }
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
      showLocationRationale();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-read on every resume so a tariff picked in settings shows at once.
    currentTariff = TariffManager.getInstance().getCurrentTariff();
    if (currentTariff != null) {
      vCurrentTariff.setText(currentTariff.getName());
      vCurrentTariffPrice.setText(String.valueOf(currentTariff.getFarePerKm()));
      // The USD figure is raw double division joined to a string, e.g. 4000 / 4000 reads "1.0
      // USD", with no formatting.
      vCurrentTariffPriceUsd.setText((currentTariff.getFarePerKm() / currentTariff.getExchangeRate()) + " USD");
    }
    Log.d(TAG, "onResume: ");
    // A running trip keeps the stop label. An idle screen is reset only once the button is
    // enabled, which happens after the first location.
    if (MainActivity.isServiceRunning()) {
      setStartButtonState(R.string.stop, R.drawable.round_corner_button_red);
    }
    else {
      if (btnStart.isEnabled()) {
        setStartButtonState(R.string.start, R.drawable.round_corner_button_green);
        resetTripDisplay();
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Log.d(TAG, "onStart:");

    // create the app update manager once
    AppUpdateComponent updateManagerHolder;
    // The update component is built once per process under the class lock; later starts reuse it.
    synchronized (AppUpdateComponentHolder.class) {
      if (AppUpdateComponentHolder.component == null) {
        Context applicationContext = getApplicationContext();
        AppUpdateContext updateContext = new AppUpdateContext(10, applicationContext == null ? this : applicationContext);
        AppUpdateComponentHolder.component = new AppUpdateComponent(updateContext);
      }
      updateManagerHolder = AppUpdateComponentHolder.component;
    }
    appUpdateManager = updateManagerHolder.managerProvider.get();
    // Paired with the unregister in onStop, so the listener is only attached while the screen is
    // visible.
    appUpdateManager.registerListener(updateListener);
    Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
    // Success is delivered on the main thread to UpdateInfoListener; failures go to
    // UpdateTaskListener on the default executor.
    appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateInfoListener(this));
    appUpdateInfoTask.addOnFailureListener(new UpdateTaskListener());

    // DelayedStartRunnable runs 500 ms after onStart on the main looper.
    new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(this), 500);

    LocationManager mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    boolean enabled = mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    // When the GPS provider is off, a non-cancelable dialog forces a Yes or No choice.
    if (!enabled) {
      MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
      // set dialog message
      alertDialogBuilder.setMessage(R.string.gps_alert_message);
      alertDialogBuilder.setCancelable(false);
      alertDialogBuilder.setPositiveButton("Yes", new GpsDialogYesListener(this));
      alertDialogBuilder.setNegativeButton("No", new GpsDialogNoListener());
      // create and show the alert dialog
      alertDialogBuilder.create().show();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    Log.d(TAG, "stop");
    // Without a running trip the service is stopped whenever the screen is hidden.
    if (!MainActivity.isServiceRunning()) {
      stopBackgroundService();
    }
    if (appUpdateManager != null) {
      appUpdateManager.unregisterListener(updateListener);
    }
  }

  @Subscribe
  public void onTaxiUpdate(TaxiUpdateEvent event) {
    // Keeps the trip so the stop branch can save its fare and distance.
    this.trip = event.trip;

    MainActivity.setTimerText(vTimerTotal, this.trip.elapsedTime.millis);
    MainActivity.setTimerText(vTimerWaiting, this.trip.waitingTime.millis);
    String vDistanceText = priceFormat.format(this.trip.getDistanceKm());
    MainActivity.setTextWithUnit(vDistance, vDistanceText, "km");

    double fare = this.trip.calculateFare();
    String vPriceText = priceFormat.format(fare);
    MainActivity.setTextWithUnit(vPrice, vPriceText, "R");

    // Converts with the current tariff's exchange rate, e.g. a fare of 10,000 at a rate of 4,000
    // reads "2.5 $"; it needs currentTariff set by onResume.
    String vPriceSecondText = priceFormat.format(fare / currentTariff.getExchangeRate());
    MainActivity.setTextWithUnit(vPriceSecond, vPriceSecondText, "$");
  }

  public void moveCamera(Location location) {
    LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());

    // Targets the fix at zoom 16 with no tilt or bearing; the long literal widens to the float
    // zoom argument.
    CameraPosition cameraPosition = new CameraPosition(currentLocation, 16L, 0, 0);
    ObjectWrapper cu;
    try {
      CameraUpdateFactoryDelegate cameraUpdateFactory = CameraUpdateFactory.delegate;
      // Throws if the map SDK's camera factory is not initialized yet, which happens only once a
      // map has been created.
      Preconditions.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
      ObjectWrapper cameraUpdate = cameraUpdateFactory.newCameraPosition(cameraPosition);
      Preconditions.checkNotNull(cameraUpdate);
      cu = cameraUpdate;
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    try {
      googleMap.delegate.moveCamera(cu);
    }
    catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public void resetTripDisplay() {
    // Reads the tariff from TariffManager instead of the field, so it works even when called
    // before onResume refreshes currentTariff.
    Tariff currentTariff = TariffManager.getInstance().getCurrentTariff();
    // Before a trip the fare shows the initial fare, e.g. 4000 at a rate of 4000 reads "4,000 R"
    // and "1 $".
    setTextWithUnit(vPrice, priceFormat.format(currentTariff.getInitialFare()), "R");
    setTextWithUnit(vPriceSecond, priceFormat.format(currentTariff.getInitialFare() / currentTariff.getExchangeRate()), "$");
    setTextWithUnit(vDistance, "0", "km");
    vTimerWaiting.setText("00:00:00");
    vTimerTotal.setText("00:00:00");
  }

  public void setStartButtonState(int text, int background) {
    btnStart.setText(text);
    btnStart.setBackgroundResource(background);
  }

  /**
   * Non-cancelable, so the user must press OK, which goes to PermissionRationaleListener.
   */
  public void showLocationRationale() {
    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
    dialogBuilder.setTitle(R.string.permission_dialog_title);
    dialogBuilder.setMessage(R.string.permission_message);
    dialogBuilder.setCancelable(false);
    dialogBuilder.setPositiveButton(R.string.ok, new PermissionRationaleListener(this));
    dialogBuilder.create().show();
  }

  public void startBackgroundService() {
    Log.d(TAG, "startBackgroundService: start");
    // Both fine and coarse location must be granted, and a service already in
    // ForegroundService.instance is not started again.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      if (ForegroundService.instance == null) {
        Intent serviceIntent = new Intent(this, ForegroundService.class);
        serviceIntent.putExtra("inputExtra", "Service Running");
        // From Android O a background-started service must be a foreground service, hence
        // startForegroundService there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          ContextCompat.startForegroundService(this, serviceIntent);
        }
        else {
          startService(serviceIntent);
        }
      }
    }
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
        showLocationRationale();
      }
      else {
        Log.e("MyService", "No permissions ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION!");
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
      }
    }
  }

  private void stopBackgroundService() {
    Log.d(TAG, "stopBackgroundService: ");
    Intent serviceIntent = new Intent(this, ForegroundService.class);
    // Stops the service whether or not it is running; callers only check that no trip is active.
    stopService(serviceIntent);
  }
}
