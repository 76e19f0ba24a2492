/*
 * Checks storage and fare rules against the app's object store. Tariffs and history rows must
 * survive a reopen, and the history range must keep whole end days, newest first. A fresh store
 * must hold one active default tariff. Fares must charge the initial fare for the first kilometre
 * plus only full waiting minutes. Helpers build a fixed history row, compare rows field by field,
 * make local dates within one month, and price a bare Trip.
 */
package com.ixvivex.taxiriel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.ixvivex.taxiriel.model.Tariff;
import com.ixvivex.taxiriel.model.TariffEntityInfo;
import com.ixvivex.taxiriel.model.TaxiHistory;
import com.ixvivex.taxiriel.model.TaxiHistoryEntityInfo;
import com.ixvivex.taxiriel.model.Trip;
import com.ixvivex.taxiriel.ui.setting.HistoryActivity;

import db.TariffManager;

import io.objectbox.BoxStore;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class DataTest extends AppTestCase {

  private TariffManager manager() {
    return TariffManager.getInstance();
  }

  /**
   * Every row gets the same values apart from the date, so rows differ only by date.
   */
  private TaxiHistory trip(Date date) {
    TaxiHistory h = new TaxiHistory();
    h.setDate(date);
    h.setDistanceKm(3.25);
    h.setTotalFare(10500);
    h.setTotalTime("00:12:05");
    h.setWaitingTime("00:03:10");
    h.setExchangeRate(4100);
    return h;
  }

  private void assertTariff(Tariff expected, Tariff actual) {
    assertEquals(expected.getName(), actual.getName());
    assertEquals(expected.isEnableInitialFare(), actual.isEnableInitialFare());
    assertEquals(expected.getInitialFare(), actual.getInitialFare(), 0);
    assertEquals(expected.getFarePerKm(), actual.getFarePerKm(), 0);
    assertEquals(expected.isEnableWaitingFare(), actual.isEnableWaitingFare());
    assertEquals(expected.getWaitingFare(), actual.getWaitingFare(), 0);
    assertEquals(expected.getExchangeRate(), actual.getExchangeRate(), 0);
    assertEquals(expected.isActive(), actual.isActive());
    assertEquals(expected.isUSD(), actual.isUSD());
  }

  private void assertTrip(TaxiHistory expected, TaxiHistory actual) {
    assertEquals(expected.getDate(), actual.getDate());
    assertEquals(expected.getDistanceKm(), actual.getDistanceKm(), 0);
    assertEquals(expected.getTotalFare(), actual.getTotalFare(), 0);
    assertEquals(expected.getTotalTime(), actual.getTotalTime());
    assertEquals(expected.getWaitingTime(), actual.getWaitingTime());
    assertEquals(expected.getExchangeRate(), actual.getExchangeRate(), 0);
  }

  /**
   * Builds a local-time date in a fixed month, with millis added afterwards. Example: -1 on day 1
   * gives the last millisecond of the previous day.
   */
  private Date at(int day, int hour, int minute, int millis) {
    Calendar c = new GregorianCalendar(2024, Calendar.MARCH, day, hour, minute);
    c.add(Calendar.MILLISECOND, millis);
    return c.getTime();
  }

  private double fare(double meters, long waitingMillis) {
    Trip trip = new Trip();
    trip.distanceMeters = meters;
    // A bare Trip with only distance and waiting time set. The fare rules come from whichever
    // tariff is active.
    trip.waitingTime = new Trip.WaitingTime(waitingMillis);
    return trip.calculateFare();
  }

  @Test
  public void rowsReadBackEqualAndSurviveReopening() {
    Tariff usd = new Tariff(false, "Night", true, 1.5, 0.75, false, 0.2, 4100, true);
    Tariff local = new Tariff(false, "Day", false, 3000, 2500, true, 700, 3900, false);
    TaxiHistory row = trip(at(5, 14, 30, 123));
    manager().tariffBox.put(usd);
    manager().tariffBox.put(local);
    long id = manager().historyBox.put(row);

    // Opens a second store on the same directory. Each manager below must find the seeded default
    // plus the two new tariffs, hence 3. The second manager adds no default, because the store is
    // not empty.
    BoxStore reopened = new BoxStore(new File(app().getFilesDir(), "objectbox"),
        TariffEntityInfo.INSTANCE, TaxiHistoryEntityInfo.INSTANCE);
    for (TariffManager m : Arrays.asList(manager(), new TariffManager(reopened))) {
      assertEquals(3, m.tariffBox.getAll().size());
      assertTariff(usd, m.tariffBox.get(usd.getId()));
      assertTariff(local, m.tariffBox.get(local.getId()));
      assertTrip(row, m.historyBox.get(id));
    }
  }

  @Test
  public void historyRangeTakesBothEndDaysNewestFirst() {
    Date first = at(1, 0, 0, 0);
    Date inside = at(5, 9, 15, 0);
    Date last = at(10, 23, 59, 59_999);
    // Two rows sit just outside the range: one millisecond before its first day, and at the start
    // of the day after its last. Rows go in out of order, so the sort itself is tested.
    for (Date d : Arrays.asList(at(1, 0, 0, -1), first, last, inside, at(11, 0, 0, 0))) {
      manager().historyBox.put(trip(d));
    }
    HistoryActivity activity = start(HistoryActivity.class);
    ((TextView) activity.findViewById(R.id.date_from)).setText("01.03.2024");
    ((TextView) activity.findViewById(R.id.date_to)).setText("10.03.2024");
    activity.reloadHistory();

    // The 3 are first, inside and last, listed newest first.
    assertEquals(3, activity.adapter.items.size());
    assertEquals(last, activity.adapter.items.get(0).getDate());
    assertEquals(inside, activity.adapter.items.get(1).getDate());
    assertEquals(first, activity.adapter.items.get(2).getDate());
  }

  @Test
  public void freshInstallHasActiveDefaultAndCurrentFollowsActiveFlag() {
    List<Tariff> all = manager().tariffBox.getAll();
    assertEquals(1, all.size());
    // The default that TariffManager seeds into an empty store.
    assertTariff(new Tariff(true, "Standard", true, 4000, 2000, true, 500, 4000, false), all.get(0));

    Tariff standard = manager().getCurrentTariff();
    Tariff night = new Tariff(true, "Night", true, 5000, 3000, false, 0, 4000, false);
    // The default is switched off first, so Night is the only active tariff.
    standard.setActive(false);
    manager().tariffBox.put(standard);
    manager().tariffBox.put(night);
    assertEquals("Night", manager().getCurrentTariff().getName());

    night.setActive(false);
    manager().tariffBox.put(night);
    // With no active tariff there is no fallback to the first one.
    assertNull(manager().getCurrentTariff());
  }

  @Test
  public void fareChargesInitialFirstKmAndFullWaitingMinutes() {
    // Default tariff: 800 m is within the first kilometre and 59 s is under a minute, so only the
    // initial 4000 is charged.
    assertEquals(4000, fare(800, 59_000), 1e-6);
    assertEquals(4000, fare(1000, 0), 1e-6);
    // At 3500 m the charge is 4000 for the first 1000 m plus 2.5 km × 2000. The 61 s count as one
    // waiting minute, adding 500.
    assertEquals(4000 + 2.5 * 2000 + 500, fare(3500, 61_000), 1e-6);

    Tariff standard = manager().getCurrentTariff();
    standard.setActive(false);
    manager().tariffBox.put(standard);
    // Flat charges no initial fare, so distance is priced per km from zero.
    manager().tariffBox.put(new Tariff(true, "Flat", false, 4000, 2000, true, 500, 4000, false));
    // 0.8 km × 2000 = 1600, and the 59 s still add nothing.
    assertEquals(1600, fare(800, 59_000), 1e-6);
    // 3.5 km × 2000 = 7000, and 121 s count as two full minutes, adding 2 × 500.
    assertEquals(7000 + 2 * 500, fare(3500, 121_000), 1e-6);
  }
}
