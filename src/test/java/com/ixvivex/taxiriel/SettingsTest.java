/*
 * Covers the settings screens: the hub, the tariff list and edit form, trip history with its date
 * filter, language choice, and the privacy policy page. Tests seed the TariffManager boxes
 * directly with tariff() and trip(), start screens through AppTestCase, and force RecyclerView
 * layout with rows() so list children exist to inspect. The default Standard tariff is present in
 * every test and is active unless another is ticked.
 */
package com.ixvivex.taxiriel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvivex.taxiriel.model.Tariff;
import com.ixvivex.taxiriel.model.TaxiHistory;
import com.ixvivex.taxiriel.ui.MainActivity;
import com.ixvivex.taxiriel.ui.setting.HistoryActivity;
import com.ixvivex.taxiriel.ui.setting.LanguageActivity;
import com.ixvivex.taxiriel.ui.setting.PrivacyPolicyWebActivity;
import com.ixvivex.taxiriel.ui.setting.SettingActivity;
import com.ixvivex.taxiriel.ui.setting.TariffSettingActivity;
import com.ixvivex.taxiriel.util.AppPreferences;

import db.TariffManager;
import event.RemoveItemHistoryEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTestCase {

  /**
   * A 4000-pixel height is tall enough to lay out every row these tests create, so child index
   * equals adapter position.
   */
  private RecyclerView rows(Activity activity) {
    return rows(activity, 4000);
  }

  /**
   * Measures and lays out the list at a fixed 1080-pixel width, which makes RecyclerView bind and
   * attach its visible rows; idle() then runs work posted during layout.
   */
  private RecyclerView rows(Activity activity, int height) {
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, height);
    idle();
    return list;
  }

  /**
   * position is a child index, so it matches the adapter position only while the list is
   * unscrolled.
   */
  private int cardColor(RecyclerView list, int position) {
    return ((CardView) list.getChildAt(position)).getCardBackgroundColor().getDefaultColor();
  }

  /**
   * Stores a tariff with an 8000 starting fare and a 4000 exchange rate, as the USD test reads
   * them back, and returns its new box id.
   */
  private long tariff(boolean active, String name, boolean initial, double farePerKm, boolean waiting, boolean usd) {
    return TariffManager.getInstance().tariffBox.put(new Tariff(active, name, initial, 8000, farePerKm, waiting, 2000, 4000, usd));
  }

  /**
   * Stores a trip month months from now on the given day and hour, minute zero, with the same
   * fare, distance and times every time. The month is added before the day is set, so -1 with day
   * 15 is the 15th of last month.
   */
  private void trip(int month, int day, int hour) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.MONTH, month);
    c.set(Calendar.DAY_OF_MONTH, day);
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, 0);
    TaxiHistory h = new TaxiHistory();
    h.setDate(c.getTime());
    h.setTotalFare(8000);
    h.setExchangeRate(4000);
    h.setDistanceKm(2);
    h.setTotalTime("00:10:00");
    h.setWaitingTime("00:00:00");
    TariffManager.getInstance().historyBox.put(h);
  }

  /**
   * Formats the given day of the current month as the history day headers do, as dd.MM.yyyy.
   */
  private String day(int day) {
    Calendar c = Calendar.getInstance();
    c.set(Calendar.DAY_OF_MONTH, day);
    return new SimpleDateFormat("dd.MM.yyyy", Locale.UK).format(c.getTime());
  }

  // settings hub: texts and rows
  @Test
  public void hubShowsVersionTariffLanguageAndOpensEachScreen() {
    SettingActivity activity = start(SettingActivity.class);
    assertEquals("Taxi Riel v2.1.9", text(activity, R.id.about));
    assertEquals("Standard", text(activity, R.id.current_tariff));
    assertEquals(activity.getString(R.string.system_language), text(activity, R.id.current_language));
    // Parallel arrays: each clicked row must start the screen class at the same index.
    int[] ids = {R.id.layout_tariff, R.id.history, R.id.layout_language, R.id.privacy_policy};
    Class<?>[] screens = {TariffSettingActivity.class, HistoryActivity.class, LanguageActivity.class, PrivacyPolicyWebActivity.class};
    for (int i = 0; i < ids.length; i++) {
      click(activity.findViewById(ids[i]));
      assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
  }

  // tariff list: the ticked tariff is the only active one, tinted, and on the meter
  @Test
  public void tickingATariffMakesItTheOnlyActiveOneOnTheMeter() {
    // Night is added inactive, so the default tariff stays first and tinted.
    long night = tariff(false, "Night", true, 3000, true, false);
    TariffSettingActivity activity = start(TariffSettingActivity.class);
    RecyclerView list = rows(activity);
    int tint = ContextCompat.getColor(activity, R.color.colorPrimaryLight);
    int white = ContextCompat.getColor(activity, R.color.white);
    assertEquals(tint, cardColor(list, 0));
    assertEquals(white, cardColor(list, 1));
    // Ticking Night's checkbox must deactivate every other tariff, move the tint to row 1 and make
    // the meter show Night.
    click(list.getChildAt(1).findViewById(R.id.tariff_checkbox));
    list = rows(activity);
    for (Tariff t : TariffManager.getInstance().tariffBox.getAll()) {
      assertEquals(t.getId() == night, t.isActive());
    }
    assertEquals(white, cardColor(list, 0));
    assertEquals(tint, cardColor(list, 1));
    MainActivity meter = start(MainActivity.class);
    assertEquals("Night", text(meter, R.id.current_tariff));
  }

  // tariff list: a card recycled from the active row to an inactive one is not tinted
  @Test
  public void scrollingAwayFromTheActiveTariffLeavesNoCardTinted() {
    // Twelve extra tariffs plus the default give thirteen rows in a 300-pixel list; 60 steps of 20
    // pixels scroll 1200 pixels, so the tinted default row's card is recycled for inactive rows
    // and must lose the tint.
    for (int i = 0; i < 12; i++) {
      tariff(false, "T" + i, true, 3000, true, false);
    }
    RecyclerView list = rows(start(TariffSettingActivity.class), 300);
    for (int i = 0; i < 60; i++) {
      list.scrollBy(0, 20);
    }
    for (int i = 0; i < list.getChildCount(); i++) {
      assertEquals(ContextCompat.getColor(list.getContext(), R.color.white), cardColor(list, i));
    }
  }

  // tariff form: a USD tariff shown divided by the rate and stored multiplied
  @Test
  public void editingAUsdTariffShowsAndStoresItByTheRate() {
    // A dollar tariff is stored in local money: an 8000 starting fare and 4000 per km at a 4000
    // rate show as 2.0 and 1.0.
    long dollar = tariff(false, "Dollar", true, 4000, false, true);
    TariffSettingActivity activity = start(TariffSettingActivity.class);
    RecyclerView list = rows(activity);
    click(list.getChildAt(1));
    View form = activity.findViewById(R.id.edit_tariff_fragment);
    assertEquals("Dollar", ((TextView) form.findViewById(R.id.tariff_name)).getText().toString());
    assertEquals("2.0", ((TextView) form.findViewById(R.id.intial_fare)).getText().toString());
    assertEquals("1.0", ((TextView) form.findViewById(R.id.fare_per_km)).getText().toString());
    // The waiting-fare field is hidden because this tariff has waiting turned off.
    assertEquals(View.GONE, form.findViewById(R.id.wating_fare).getVisibility());
    ((EditText) form.findViewById(R.id.fare_per_km)).setText("1.5");
    click(form.findViewById(R.id.btn_save));
    Tariff saved = TariffManager.getInstance().tariffBox.get(dollar);
    assertEquals(6000, saved.getFarePerKm(), 0);
    assertEquals(8000, saved.getInitialFare(), 0);
    assertTrue(saved.isUSD());
    // Editing updates the same row: there are still two tariffs, and the list shows the stored
    // local value.
    assertEquals(2, TariffManager.getInstance().tariffBox.getAll().size());
    assertEquals("6000.0", ((TextView) rows(activity).getChildAt(1).findViewById(R.id.tariff_per_km)).getText().toString());
  }

  // tariff form rules: switch, currency radio, empty-field validation
  @Test
  public void editFormSwitchesCurrencyAndRejectsEmptyFields() {
    TariffSettingActivity activity = start(TariffSettingActivity.class);
    // rows() is called only for its layout pass; the form shows the active Standard tariff.
    rows(activity);
    View form = activity.findViewById(R.id.edit_tariff_fragment);
    EditText initial = form.findViewById(R.id.intial_fare);
    // Toggling the switch hides the starting-fare field.
    click(form.findViewById(R.id.switch_initial_fare));
    assertEquals(View.GONE, initial.getVisibility());
    // Switching to dollars divides by the 4000 rate, so 4000 becomes 1.0 and 2000 becomes 0.5;
    // switching back to local multiplies again.
    click(form.findViewById(R.id.radio_usd));
    assertEquals("1.0", initial.getText().toString());
    assertEquals("0.5", ((TextView) form.findViewById(R.id.fare_per_km)).getText().toString());
    click(form.findViewById(R.id.radio_local));
    assertEquals("2000.0", ((TextView) form.findViewById(R.id.fare_per_km)).getText().toString());
    int[] fields = {R.id.intial_fare, R.id.fare_per_km, R.id.wating_fare, R.id.exchange_rate};
    // Both an empty field and a lone point count as invalid, so every field gets an error and
    // nothing is saved.
    for (String input : new String[] {"", "."}) {
      for (int id : fields) {
        ((EditText) form.findViewById(id)).setText(input);
      }
      click(form.findViewById(R.id.btn_save));
      for (int id : fields) {
        assertNotNull(((EditText) form.findViewById(id)).getError());
      }
    }
    // The stored tariff is untouched: the rejected saves wrote neither the currency change nor the
    // switch.
    Tariff stored = TariffManager.getInstance().getCurrentTariff();
    assertEquals(2000, stored.getFarePerKm(), 0);
    assertTrue(stored.isEnableInitialFare());
  }

  // history: this month newest first, a header per day, narrowed by the date picker
  @Test
  public void historyListsThisMonthNewestFirstByDayAndNarrowsToPickedDates() {
    // Three trips this month, two of them on day 2, and one last month that the default range
    // leaves out.
    trip(0, 1, 10);
    trip(0, 2, 9);
    trip(0, 2, 15);
    trip(-1, 15, 12);
    HistoryActivity activity = start(HistoryActivity.class);
    RecyclerView list = rows(activity);
    assertEquals(3, list.getAdapter().getItemCount());
    // Newest first: day 2's 3 PM trip heads the list with a date header, its 9 AM trip follows
    // without one, and day 1's trip starts a new header.
    assertEquals(day(2), ((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString());
    assertEquals("03:00 PM", ((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString().toUpperCase());
    assertEquals("09:00 AM", ((TextView) list.getChildAt(1).findViewById(R.id.time)).getText().toString().toUpperCase());
    assertNull(list.getChildAt(1).findViewById(R.id.date));
    assertEquals(day(1), ((TextView) list.getChildAt(2).findViewById(R.id.date)).getText().toString());
    click(activity.findViewById(R.id.date_from));
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    Calendar c = Calendar.getInstance();
    // Setting the start date to day 2 of this month leaves only that day's two trips.
    picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 2);
    click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
    list = rows(activity);
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals(day(2), ((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString());
  }

  // history: a removal event reloads the list
  @Test
  public void removeEventReloadsTheHistory() {
    // The screen starts before the trip exists, so the row only appears if the removal event makes
    // it reload.
    HistoryActivity activity = start(HistoryActivity.class);
    trip(0, 1, 8);
    EventBus.getDefault().post(new RemoveItemHistoryEvent());
    RecyclerView list = rows(activity);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals(day(1), ((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString());
    // Destroying the screen unregisters it from the event bus.
    controllers.get(0).pause().stop().destroy();
    assertFalse(EventBus.getDefault().isRegistered(activity));
  }

  // language: the language holds on the screens started afterwards
  @Test
  public void choosingKhmerStoresItAndTheMeterShowsKhmer() {
    LanguageActivity activity = start(LanguageActivity.class);
    // Choosing Khmer stores km, finishes this screen and relaunches the meter with
    // FLAG_ACTIVITY_CLEAR_TOP; screens started from then on use Khmer.
    click(activity.findViewById(R.id.btnKhmer));
    assertEquals("km", AppPreferences.getInstance().prefs.getString("TAXI_RIEL_LANGUAGE", null));
    assertTrue(activity.isFinishing());
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    MainActivity meter = start(MainActivity.class, next);
    assertEquals("ចាប់ផ្តើម", text(meter, R.id.btn_start));
    assertEquals("ខ្មែរ", text(start(SettingActivity.class), R.id.current_language));
  }

  // language: the stored choice holds when the app starts again
  @Test
  public void storedLanguageHoldsAfterRestart() {
    // Calling App.onCreate again after storing km applies the stored language, so a screen started
    // afterwards shows Khmer.
    AppPreferences.getInstance().prefs.edit().putString("TAXI_RIEL_LANGUAGE", "km").apply();
    ((App) app()).onCreate();
    assertEquals("ចាប់ផ្តើម", text(start(MainActivity.class), R.id.btn_start));
  }

  // privacy policy: WebView with JavaScript loads the policy
  @Test
  public void privacyPolicyLoadsItsUrlWithJavaScript() {
    // The policy page loads with JavaScript turned on.
    WebView web = start(PrivacyPolicyWebActivity.class).findViewById(R.id.web_view);
    assertTrue(web.getSettings().getJavaScriptEnabled());
    assertEquals("https://policy.example/privacy.html", shadowOf(web).getLastLoadedUrl());
  }
}
