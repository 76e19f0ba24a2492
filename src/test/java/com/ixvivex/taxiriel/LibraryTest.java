/*
 * Checks helper code the app ships alongside its own: bidi direction detection and Unicode
 * wrapping, AppCompat loading of colour state lists and state-dependent drawables, setting a
 * notification action's semantic action, and the throwing helpers in CompatUtils. Each test calls
 * the static helpers directly, with app() from AppTestCase as the resource context.
 */
package com.ixvivex.taxiriel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Notification;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Icon;

import bidi.BidiFormatter;
import bidi.CompatUtils;
import bidi.NotificationActionHelper;
import bidi.TextDirectionHeuristics;

import org.junit.Test;

import resources.AppCompatResources;

public class LibraryTest extends AppTestCase {

  @Test
  public void bidiDirectionsAndWrapMarks() {
    String[] texts = {"abc", "\u05d0\u05d1", "\u0627\u0644", "abc \u05d0", "\u202b\u202a\u202cx\u202c", "\u202ax\u202c", "12 - !"};
    int[] entry = {-1, 1, 1, -1, 1, -1, 0};
    int[] exit = {-1, 1, 1, 1, 1, -1, 0};
    for (int i = 0; i < texts.length; i++) {
      assertEquals(texts[i], entry[i], BidiFormatter.getEntryDirection(texts[i]));
      assertEquals(texts[i], exit[i], BidiFormatter.getExitDirection(texts[i]));
    }
    BidiFormatter ltr = BidiFormatter.ltrFormat;
    // In the left-to-right formatter, right-to-left text is put inside an embedding pair with a
    // left-to-right mark on each side, so the surrounding text keeps its order.
    assertEquals("\u200e\u202b\u05d0\u05d1\u202c\u200e", ltr.unicodeWrap("\u05d0\u05d1", TextDirectionHeuristics.DEFAULT).toString());
    // Text that already matches the context direction comes back unchanged.
    assertEquals("abc", ltr.unicodeWrap("abc", TextDirectionHeuristics.DEFAULT).toString());
  }

  @Test
  public void colourListsAndDrawablesLoad() {
    ColorStateList text = AppCompatResources.loadColorStateList(app(), androidx.appcompat.R.color.abc_primary_text_material_light);
    assertEquals(0xde000000, text.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
    // A negated attribute asks for the not-enabled case, which resolves to the dimmer 0x39-alpha
    // entry rather than the 0xde one.
    assertEquals(0x39000000, text.getColorForState(new int[] {-android.R.attr.state_enabled}, 0));
    assertEquals(0xff1565c0, AppCompatResources.loadColorStateList(app(), R.color.colorPrimary).getDefaultColor());
    Drawable start = AppCompatResources.loadDrawable(app(), R.drawable.round_corner_button_green);
    // setState picks the matching item, so getCurrent() returns a different GradientDrawable for
    // disabled and for enabled.
    start.setState(new int[] {-android.R.attr.state_enabled});
    assertEquals(0xff9e9e9e, ((GradientDrawable) start.getCurrent()).getColor().getDefaultColor());
    start.setState(new int[] {android.R.attr.state_enabled});
    assertEquals(0xff2e7d32, ((GradientDrawable) start.getCurrent()).getColor().getDefaultColor());
  }

  @Test
  public void semanticActionIsSet() {
    Notification.Action.Builder builder = new Notification.Action.Builder((Icon) null, "Reply", null);
    NotificationActionHelper.setSemanticAction(builder, Notification.Action.SEMANTIC_ACTION_REPLY);
    assertEquals(Notification.Action.SEMANTIC_ACTION_REPLY, builder.build().getSemanticAction());
  }

  @Test
  public void compatUtilsThrowAsDocumented() {
    assertThrows(NullPointerException.class, () -> CompatUtils.throwNpe(1, 0, String.class));
    assertThrows(ClassCastException.class, () -> CompatUtils.throwIfNotNull("x"));
    // null passes without throwing, while any non-null value throws ClassCastException.
    CompatUtils.throwIfNotNull(null);
  }
}
