package com.ixvivex.taxiriel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvivex.taxiriel.ui.MainActivity;

import org.junit.Test;

public class MeterTest extends AppTestCase {

  @Test
  public void firstLocationEnablesStartAndShowsSpeed() {
    MainActivity activity = meter();
    assertEquals("Standard", text(activity, R.id.current_tariff));
    move(11.55, 104.92, 30);
    assertTrue(activity.findViewById(R.id.btn_start).isEnabled());
    assertEquals("30km/h", text(activity, R.id.speed));
  }
}
