/*
 * Drives the Screen2 app under Robolectric with native graphics, through the clicks and touches a
 * user would make, and checks the results in the pixels the canvas draws. touch and stroke send
 * motion events into the canvas view, shown renders that view to a bitmap, and dark and thickness
 * find black strokes in it by their red channel. Other tests reach straight into the form
 * environment, the event dispatcher and the REPL flag.
 */
package com.calsanix.emily2541.MusicStaffDrawNote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;
import gnu.mapping.WrongType;
import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen2Test {
  private final ActivityController<? extends Activity> controller;
  private final Screen2 screen;

  /**
   * JUnit builds a new instance for each test, so each test launches its own app; the cast holds
   * only while the launcher activity is Screen2.
   */
  public Screen2Test() throws Exception {
    controller = Start.launch();
    screen = (Screen2) controller.get();
  }

  /**
   * Down time, event time and meta state are all 0; going through dispatchTouchEvent lets the
   * canvas view's own onTouchEvent raise the events.
   */
  private void touch(int action, float x, float y) {
    screen.Canvas1.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  /** A finger down at (50, y), dragged through (200, y) to (350, y), and up. */
  private void stroke(float y) {
    // The down stores (50, y) as both start and previous point, and each move then raises Dragged
    // with the previous and current points; the canvas raises nothing for the up.
    touch(MotionEvent.ACTION_DOWN, 50, y);
    touch(MotionEvent.ACTION_MOVE, 200, y);
    touch(MotionEvent.ACTION_MOVE, 350, y);
    touch(MotionEvent.ACTION_UP, 350, y);
  }

  /** The canvas as it is shown. */
  private Bitmap shown() {
    View view = screen.Canvas1.getView();
    // view.draw runs onDraw, so the bitmap, at the view's laid-out size, holds the white ground,
    // the drawing and the sprites as the user sees them.
    Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(picture));
    return picture;
  }

  private static boolean dark(int pixel) {
    // Only the red channel is read: black (red 0) is dark and white (255) is not, with the cut at
    // 128.
    return Color.red(pixel) < 128;
  }

  /** How many dark pixels the column x has from y - 20 to y + 20. */
  private static int thickness(Bitmap picture, int x, int y) {
    int count = 0;
    // Reads 41 rows; e.g. a width-10 line centred on y = 250 covers about 245 to 254, giving 10,
    // and a line thicker than 41 still gives 41.
    for (int row = y - 20; row <= y + 20; row++)
      count += dark(picture.getPixel(x, row)) ? 1 : 0;
    return count;
  }

  @Test
  public void opensWithTheButtonRowAboveTheCanvas() {
    View row = screen.HorizontalArrangement1.getView();
    for (Button button : new Button[] { screen.Button1, screen.Button2, screen.Button3, screen.Button4,
        screen.Button5, screen.Button6, screen.Button7, screen.Button8 })
      assertSame(row, button.getView().getParent());
    int screenHeight = screen.getResources().getDisplayMetrics().heightPixels;
    // Integer division: a 480-pixel-high screen must give a 48-pixel row.
    assertEquals(screenHeight / 10, row.getHeight());
    View column = (View) row.getParent();
    assertEquals(column.getHeight() - row.getHeight(), screen.Canvas1.Height());
    assertEquals(column.getWidth(), screen.Canvas1.Width());
    assertTrue(screen.Canvas1.Width() > 0);
    assertEquals(screen.Canvas1.Width(), screen.ImageSprite1.Width());
    assertEquals(screen.Canvas1.Height(), screen.ImageSprite1.Height());
    assertFalse(screen.getActionBar().isShowing());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
  }

  @Test
  public void eachPenDrawsBlackStrokesOfItsWidthWithADotAtTheFinger() {
    Button[] pens = { screen.Button1, screen.Button2, screen.Button3, screen.Button4 };
    int[] widths = { 2, 5, 10, 15 };
    for (int i = 0; i < pens.length; i++) {
      pens[i].getView().performClick();
      stroke(100 * i + 50);
      // After each stroke the global radius must be half the pen's width, with no tolerance:
      // Button4's 15 gives 7.5.
      assertEquals(widths[i] / 2.0, ((Number) screen.globalVarEnvironment.get(Screen2.G_RADIUS)).doubleValue(), 0);
    }
    // A switch to dark mode keeps the screen, and so the strokes on it.
    Configuration night = new Configuration(screen.getResources().getConfiguration());
    night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
    controller.configurationChange(night);
    assertSame(screen, controller.get());
    Bitmap picture = shown();
    for (int i = 0; i < pens.length; i++) {
      int y = 100 * i + 50;
      assertEquals(Color.BLACK, picture.getPixel(125, y));
      // Within one pixel, since a width such as 5 centred on a whole row ends part-way through
      // pixels on each side.
      assertEquals(widths[i], thickness(picture, 125, y), 1);
    }
    // The dot of the last drag step reaches past the line's end by its radius, 7.5.
    assertTrue(dark(picture.getPixel(356, 350)));
    // 350 + 7.5 = 357.5, so column 356 lies inside the dot and 359 beyond it.
    assertFalse(dark(picture.getPixel(359, 350)));
  }

  @Test
  public void theEraserPaintsWhiteOverAStroke() {
    // The 10-pixel pen draws first; the eraser then retraces the same path, and no dark pixel may
    // remain within 20 rows of it.
    screen.Button3.getView().performClick();
    stroke(200);
    screen.Button5.getView().performClick();
    stroke(200);
    assertEquals(0, thickness(shown(), 125, 200));
  }

  @Test
  public void clearLeavesNoStroke() {
    screen.Button4.getView().performClick();
    stroke(200);
    assertTrue(thickness(shown(), 125, 200) > 0);
    screen.Button6.getView().performClick();
    Bitmap picture = shown();
    // Every fifth pixel across and down is sampled, so the whole canvas, not just the stroke, must
    // be white.
    for (int x = 0; x < picture.getWidth(); x += 5)
      for (int y = 0; y < picture.getHeight(); y += 5)
        assertEquals(Color.WHITE, picture.getPixel(x, y));
  }

  @Test
  public void saveWritesTheCanvasAsAJpegAndSaysSo() throws Exception {
    screen.Button4.getView().performClick();
    stroke(200);
    // Cut to the whole second and moved one second back, since the file name keeps only seconds:
    // 12:00:05.700 gives 12:00:04.
    Date before = new Date((System.currentTimeMillis() / 1000 - 1) * 1000);
    screen.Button7.getView().performClick();
    File[] saved = new File(Environment.getExternalStorageDirectory(), "MusicStaffDrawNote").listFiles();
    assertEquals(1, saved.length);
    String name = saved[0].getName();
    assertTrue(name, name.matches("MusicStaffDrawNote\\d\\d \\w{3} \\d{4} \\d\\d:\\d\\d:\\d\\d\\.jpg"));
    // The prefix MusicStaffDrawNote is 18 characters and .jpg is 4, so only the date and time are
    // parsed.
    Date written = new SimpleDateFormat("dd MMM yyyy HH:mm:ss").parse(name.substring(18, name.length() - 4));
    assertFalse(written.before(before) || written.after(new Date()));
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(saved[0].getPath(), options);
    assertEquals("image/jpeg", options.outMimeType);
    Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
    assertEquals(screen.Canvas1.Width(), picture.getWidth());
    assertEquals(screen.Canvas1.Height(), picture.getHeight());
    assertTrue(dark(picture.getPixel(125, 200)));
    assertFalse(dark(picture.getPixel(125, 100)));
    assertEquals("Saving: File Manager / MusicStaffDrawNote", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void exitClosesTheApp() throws Exception {
    screen.Button8.getView().performClick();
    assertTrue(screen.isFinishing());
    // A screen exited and gone is let go of when the app is started again.
    ActivityController<? extends Activity> exited = Start.launch();
    // Once the local variables drop the exited activity, only this weak reference should still
    // reach it.
    WeakReference<Activity> gone = new WeakReference<>(exited.get());
    ((Screen2) exited.get()).Button8.getView().performClick();
    // Going through destroy runs Form.onDestroy, which takes the screen out of EventDispatcher's
    // static registrations.
    exited.pause().stop().destroy();
    exited = null;
    // A new launch makes a new form the active one, so Form's static activeForm no longer holds
    // the exited screen.
    Start.launch();
    for (int i = 0; i < 10 && gone.get() != null; i++)
      System.gc();
    assertNull(gone.get());
  }

  @Test
  public void anErrorInAHandlerIsShownUntilTheUserEndsTheApp() {
    // No touch-down has stored a radius yet, so the dot's radius is "".
    touch(MotionEvent.ACTION_MOVE, 200, 200);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad arguments to DrawCircle", shadowOf(dialog).getTitle().toString());
    assertTrue(shadowOf(dialog).getMessage().toString().contains("DrawCircle"));
    assertFalse(screen.isFinishing());
    android.widget.Button end = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    assertEquals("End Application", end.getText().toString());
    end.performClick();
    // Idling the main looper runs any work the click queued, before isFinishing is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void eventsReachOnlyTheHandlerOfTheBoundComponent() {
    // Another instance than the one bound as Button1 is not handled.
    assertFalse(screen.dispatchEvent(screen.Button2, "Button1", "Click", new Object[0]));
    // Paint's stroke width starts at 0, so 0 here shows Button1's Click handler never ran.
    assertEquals(0, screen.Canvas1.LineWidth(), 0);
    // A name not bound in the form is unregistered: binding it afterwards brings its event no more.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    screen.Button2.getView().performClick();
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Button3);
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$Click"), screen.Button1$Click);
    screen.Button3.getView().performClick();
    // Button2's click set 5 and Button3's own handler 10; had the Ghost handler (Button1's, width
    // 2) run after it in registration order, 2 would show.
    assertEquals(10, screen.Canvas1.LineWidth(), 0);
  }

  @Test
  public void liveModeAddsASecondScreensPartsToTheCurrentForm() throws Throwable {
    Button oldButton = screen.Button1;
    // With the REPL flag set, running a second Screen2 adds its components to the screen already
    // showing; finally turns the flag off again so later code does not see it set.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      new Screen2().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertNotSame(oldButton, screen.Button1);
    assertSame(screen.Button1, screen.lookupInFormEnvironment(Screen2.BUTTON1));
    assertSame(screen.HorizontalArrangement1.getView(), screen.Button1.getView().getParent());
    assertSame(screen.getView(), screen.Canvas1.getView().getParent());
    screen.Button1.getView().performClick();
    assertEquals(2, screen.Canvas1.LineWidth(), 0);
    screen.sendErrorMethod.apply1("lost");
    assertEquals("lost", RetValManager.fetch().get(0));
  }

  @Test
  public void symbolAppendJoinsSymbolsOnly() throws Throwable {
    // assertSame holds because string$To$Symbol interns: joining Button1 and Click gives the very
    // symbol Button1Click.
    assertSame(misc.string$To$Symbol("Button1Click"), Screen2.symbolAppend(new Object[] { Screen2.BUTTON1, Screen2.CLICK }));
    assertThrows(WrongType.class, () -> Screen2.symbolAppend(new Object[] { Screen2.BUTTON1, "Click" }));
  }
}
