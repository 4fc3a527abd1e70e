/*
 * Each test builds OnLock_Service with an intent, runs create and startCommand, then advances the
 * main looper. The clock's windows are found afterwards in ShadowWindowManagerImpl's list of added
 * views. setUp resets the static state in OnLock_Service, ClockLayout and zenbetro.settings, and
 * tearDown cuts the tick loop, so the tests do not depend on their order. Helpers read results
 * back in three ways: copied layout params for positions, ShadowLegacyCanvas text history found
 * through the glyph cache for text and colour, and the rotate entries in a bitmap's description
 * for hand angles.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import unnamed.ClockSettings;
import unnamed.GlyphCacheEntry;
import unnamed.OptionDialogListener;
import unnamed.SettingsClickListener;

/**
 * J2: the floating clock as Android starts it (OnLock_Service, foreground). The app's packages
 * are instrumented so that their System.currentTimeMillis is Robolectric's clock, which the test
 * sets and the main looper moves on. Texts are drawn into bitmaps; the test reads what was drawn
 * from the canvas of the bitmap a window shows (Robolectric's legacy graphics record it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenbetro", "unnamed"})
public final class FloatingClockServiceTest {

    private Context context;
    // The service of the current test, kept so tearDown can destroy it.
    private ServiceController<OnLock_Service> service;
    // The wall-clock start, 10:08:29.000 local time; expected texts are computed from it.
    private long start;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The user has let the app draw over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        Calendar at = Calendar.getInstance();
        at.set(2024, Calendar.MARCH, 15, 10, 8, 29);
        at.set(Calendar.MILLISECOND, 0);
        start = at.getTimeInMillis();
        // With the packages instrumented, the app's currentTimeMillis returns this value, and
        // idleFor moves it on.
        SystemClock.setCurrentTimeMillis(start);
        // A fresh process: nothing cached, no tick seen yet, first-run settings as the main
        // screen holds them.
        ClockLayout.clearCaches();
        OnLock_Service.lastMoveTime = 0L;
        // -1 is no real minute or hour, so the first tick finds both changed.
        OnLock_Service.lastMinute = -1;
        OnLock_Service.lastHour = -1;
        OnLock_Service.hidden = false;
        zenbetro.settings = new ClockSettings();
        // Marked as loaded, so the settings the test sets are the ones the service uses.
        zenbetro.settingsLoaded = true;
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        // Ends the tick loop of this test's service.
        OnLock_Service.handler = null;
    }

    @Test
    public void serviceShowsTheTimeDateDialBatteryAndVolumeAndTicks() {
        // What the user turns on in the main screen: the clock's switch, the analog view, two
        // lines, the battery and the volume.
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.setDisplayMode(1);
        zenbetro.settings.setOneLine(false);
        zenbetro.settings.battery = 3;
        zenbetro.settings.volume = 4;
        startService(new Intent(context, OnLock_Service.class));
        // startService idles one second, so the shown time is start + 1 s, that is 10:08:30.
        long now = start + 1000L;

        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // An ongoing notification, as the foreground start posts it.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The hour icon follows the shown time, not the device's own clock.
        assertEquals(R.drawable.cp_noti_icon10, notification.getSmallIcon().getResId());

        ClockSettings settings = zenbetro.settings;
        int[] c = settings.colors;
        // colors holds ARGB groups of four: indexes 4 to 7 for the time text, 40 to 43 for the
        // date, and 44 to 47 for the battery and volume items.
        int textColor = Color.argb(c[4], c[5], c[6], c[7]);
        int itemColor = Color.argb(c[44], c[45], c[46], c[47]);
        assertEquals("10:08:30", format(settings.timePattern, now));
        assertDrawn(R.id.widgettextTime, format(settings.timePattern, now), textColor);
        assertDrawn(R.id.widgettextDate, format(settings.datePattern, now), Color.argb(c[40], c[41], c[42], c[43]));
        // No battery broadcast yet: the battery window shows its icon and no level.
        assertDrawn(R.id.widgettextVolume, "", itemColor);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The expected volume text is current over maximum for the music stream, for example
        // "5/15".
        String volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) + "/" + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertDrawn(R.id.widgettextVolume1, volume, itemColor);
        // 10:08:30: the hour hand at (10 + 8.5 / 60) / 12 of a turn, the minute hand at 8.5 / 60,
        // the second hand at half a turn.
        assertEquals(304.25f, handAngle(R.id.imghands_hour), 0.1f);
        assertEquals(51f, handAngle(R.id.imghands_minutes), 0.1f);
        assertEquals(180f, handAngle(R.id.imghands_seconds), 1f);

        // The tick moves the clock on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        long later = now + 60000L;
        assertDrawn(R.id.widgettextTime, format(settings.timePattern, later), textColor);
        // At 10:09:30 the hour hand is at (10 + 9.5 / 60) / 12 × 360 = 304.75 degrees and the
        // minute hand at 9.5 × 6 = 57 degrees.
        assertEquals(304.75f, handAngle(R.id.imghands_hour), 0.1f);
        assertEquals(57f, handAngle(R.id.imghands_minutes), 0.2f);
    }

    @Test
    public void firstStartSwitchOffNoPermissionAndEndRequest() {
        // The first-run settings (the reset's values) with only the switch on: the time on one
        // line, no date, battery or volume, and no dial while the analog view is off.
        zenbetro.settings.setServiceEnabled(true);
        startService(new Intent(context, OnLock_Service.class));
        assertNotNull(shownView(R.id.widgettextTime));
        assertNull(shownView(R.id.widgettextDate));
        assertNull(shownView(R.id.widgettextVolume));
        assertNull(shownView(R.id.widgettextVolume1));
        assertNull(shownView(R.id.imghands_hour));
        service.destroy();
        // destroy takes the windows away, so no time is shown afterwards.
        assertNull(shownView(R.id.widgettextTime));

        // Switched off, the service shows no clock.
        zenbetro.settings.setServiceEnabled(false);
        startService(new Intent(context, OnLock_Service.class));
        assertNull(shownView(R.id.widgettextTime));
        service.destroy();

        // Without the permission to draw over other apps, no window either.
        zenbetro.settings.setServiceEnabled(true);
        ShadowSettings.setCanDrawOverlays(false);
        startService(new Intent(context, OnLock_Service.class));
        assertNull(shownView(R.id.widgettextTime));
        service.destroy();

        // The widgets' "isend" start stops the service.
        startService(new Intent(context, OnLock_Service.class).putExtra("isend", true));
        // isStoppedBySelf shows that the service itself called stopSelf.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void resetAllAfterASwapShowsTheTimeAsAFirstStartDoes() {
        // On the main screen: time and date swapped (two lines), then reset all and its OK.
        zenbetro screen = Robolectric.buildActivity(zenbetro.class).setup().get();
        new SettingsClickListener(screen, (byte) 24).onClick(null);
        new OptionDialogListener(screen, (byte) 9).onClick(null, DialogInterface.BUTTON_POSITIVE);
        zenbetro.settings.setServiceEnabled(true);
        startService(new Intent(context, OnLock_Service.class));
        int[] c = zenbetro.settings.colors;
        // After the reset, the time is drawn in the time colour with no date line, as on a first
        // start.
        assertDrawn(R.id.widgettextTime, format(zenbetro.settings.timePattern, start + 1000L), Color.argb(c[4], c[5], c[6], c[7]));
        assertNull(shownView(R.id.widgettextDate));
    }

    @Test
    public void edgeClockStandsAtTheChosenEdgeWithTheTimeTurnedSideways() {
        zenbetro.settings.setServiceEnabled(true);
        startService(new Intent(context, OnLock_Service.class));
        // With edgeClock at its default, no edge item is created at all.
        assertNull(OnLock_Service.edgeClockItem);
        service.destroy();
        // Edge clock on the left (m_nEdgeClock 1).
        zenbetro.settings.edgeClock = 1;
        startService(new Intent(context, OnLock_Service.class));
        // The side setting only takes effect at the next start, which is why the service was
        // destroyed first.
        View edge = OnLock_Service.edgeClockItem.view;
        assertTrue(edge.isAttachedToWindow());
        assertTrue(((WindowManager.LayoutParams) edge.getLayoutParams()).x < 0);
        Bitmap sideways = ((BitmapDrawable) edge.getBackground()).getBitmap();
        // Taller than wide: the time text was drawn turned a quarter turn.
        assertTrue(sideways.getHeight() > sideways.getWidth());
    }

    @Test
    public void landscapeHasItsOwnPositionOrHidesTheClock() {
        // "Save landscape position" on: the clock at the left in portrait, at the right in
        // landscape.
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.landscapePositions = true;
        zenbetro.settings.timePosX1 = 0;
        zenbetro.settings.landTimePosX1 = 200;
        startService(new Intent(context, OnLock_Service.class));
        assertTrue(((WindowManager.LayoutParams) OnLock_Service.timeWindow.getLayoutParams()).x < 0);
        service.destroy();
        // The qualifier changes the configuration that the next service start reads.
        RuntimeEnvironment.setQualifiers("+land");
        startService(new Intent(context, OnLock_Service.class));
        assertTrue(((WindowManager.LayoutParams) OnLock_Service.timeWindow.getLayoutParams()).x > 0);
        assertNotNull(shownView(R.id.widgettextTime));
        service.destroy();
        // Hidden in landscape (m_bHidelandscape), the clock shows no time there.
        zenbetro.settings.hideLandscape = true;
        startService(new Intent(context, OnLock_Service.class));
        assertNull(shownView(R.id.widgettextTime));
    }

    @Test
    public void doubleTapClosesTheDialUntilTheNextDoubleTap() {
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.setDisplayMode(1);
        zenbetro.settings.doubleClickClose = true;
        startService(new Intent(context, OnLock_Service.class));
        assertEquals(View.VISIBLE, OnLock_Service.dialWindow.getVisibility());
        doubleTap(OnLock_Service.hourHandItem.view);
        assertEquals(View.GONE, OnLock_Service.dialWindow.getVisibility());
        // The clock's later redraws keep it closed.
        OnLock_Service.changeCount++;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, OnLock_Service.dialWindow.getVisibility());
        doubleTap(OnLock_Service.hourHandItem.view);
        assertEquals(View.VISIBLE, OnLock_Service.dialWindow.getVisibility());
    }

    @Test
    public void draggedTimeWindowAndDialStayWhereDroppedAfterARestart() {
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.setDisplayMode(1);
        OnLock_Service.pressTime = 0;
        startService(new Intent(context, OnLock_Service.class));
        WindowManager.LayoutParams time = params(OnLock_Service.timeWindow);
        // A drag from (100, 100) to (250, 420) moves the window by exactly the finger's deltas,
        // 150 and 320.
        drag(OnLock_Service.timeWindow, 100, 100, 250, 420);
        // The time window goes the finger's way.
        WindowManager.LayoutParams dropped = params(OnLock_Service.timeWindow);
        assertEquals(time.x + 150, dropped.x);
        assertEquals(time.y + 320, dropped.y);
        // The dial, dragged by itself or by a hand layer, takes its hand layers along.
        WindowManager.LayoutParams dial = params(OnLock_Service.dialWindow);
        WindowManager.LayoutParams hands = params(OnLock_Service.hourHandItem.view);
        drag(OnLock_Service.dialWindow, 150, 200, 60, 300);
        // The dial moves by (-90, +100) and then by (+40, -50) through the hand layer, (-50, +50)
        // in all; the hand layer must show the same total.
        drag(OnLock_Service.hourHandItem.view, 60, 300, 100, 250);
        WindowManager.LayoutParams dialDropped = params(OnLock_Service.dialWindow);
        assertEquals(dialDropped.x - dial.x, params(OnLock_Service.hourHandItem.view).x - hands.x);
        assertEquals(dialDropped.y - dial.y, params(OnLock_Service.hourHandItem.view).y - hands.y);
        assertTrue(dialDropped.x != dial.x);

        service.destroy();
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        // A new, not-loaded settings object and empty caches make the next start read the
        // positions back from what the drops saved.
        ClockLayout.clearCaches();
        startService(new Intent(context, OnLock_Service.class));
        // The saved positions lie in 0 to 200 (checked below) rather than in pixels, so a
        // tolerance of 2 allows for rounding on the way back.
        assertEquals(dropped.x, params(OnLock_Service.timeWindow).x, 2);
        assertEquals(dropped.y, params(OnLock_Service.timeWindow).y, 2);
        assertEquals(dialDropped.x, params(OnLock_Service.dialWindow).x, 2);
        assertEquals(dialDropped.y, params(OnLock_Service.dialWindow).y, 2);
        ClockSettings kept = zenbetro.settings;
        for (int position : new int[]{kept.timePosX1, kept.timePosY1, kept.analogPosX, kept.analogPosY}) {
            assertTrue(position >= 0 && position <= 200);
        }
    }

    @Test
    public void batteryVolumeAndProgressStayWhereDroppedAfterARestartAndTheDialStays() {
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.setDisplayMode(1);
        zenbetro.settings.battery = 5;
        zenbetro.settings.volume = 5;
        zenbetro.settings.progressClock = true;
        OnLock_Service.pressTime = 0;
        startService(new Intent(context, OnLock_Service.class));
        WindowManager.LayoutParams dial = params(OnLock_Service.dialWindow);
        WindowManager.LayoutParams[] dropped = new WindowManager.LayoutParams[3];
        for (int i = 0; i < 3; i++) {
            View window = new View[]{OnLock_Service.batteryWindow, OnLock_Service.volumeWindow, OnLock_Service.progressWindow}[i];
            WindowManager.LayoutParams before = params(window);
            // Window i moves by (30 + 20 i, 150): 30, 50 and 70 in x.
            drag(window, 100, 100, 130 + 20 * i, 250);
            dropped[i] = params(window);
            assertEquals(before.x + 30 + 20 * i, dropped[i].x, 2);
            assertEquals(before.y + 150, dropped[i].y, 2);
        }
        // Dragging the other windows must not move the dial.
        assertEquals(dial.x, params(OnLock_Service.dialWindow).x);
        assertEquals(dial.y, params(OnLock_Service.dialWindow).y);

        service.destroy();
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        ClockLayout.clearCaches();
        startService(new Intent(context, OnLock_Service.class));
        View[] windows = {OnLock_Service.batteryWindow, OnLock_Service.volumeWindow, OnLock_Service.progressWindow};
        for (int i = 0; i < 3; i++) {
            assertEquals(dropped[i].x, params(windows[i]).x, 2);
            assertEquals(dropped[i].y, params(windows[i]).y, 2);
        }
        assertEquals(dial.x, params(OnLock_Service.dialWindow).x);
    }

    @Test
    public void choosingTheAnalogViewShowsTheDialAtOnceAndTheDigitalViewTakesItAway() {
        zenbetro screen = Robolectric.buildActivity(zenbetro.class).setup().get();
        zenbetro.settings.setServiceEnabled(true);
        startService(new Intent(context, OnLock_Service.class));
        new OptionDialogListener(screen, (byte) 20).onClick(null, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(OnLock_Service.dialWindow.isShown() && OnLock_Service.hourHandItem.view.isShown());
        new OptionDialogListener(screen, (byte) 20).onClick(null, 0);
        // Either form counts as taken away: the dial window is gone, or it is still there but not
        // shown.
        assertTrue(OnLock_Service.dialWindow == null || !OnLock_Service.dialWindow.isShown());
    }

    @Test
    public void bottomViewBlanksTheBatteryVolumeAndProgressWindowsToo() {
        zenbetro screen = Robolectric.buildActivity(zenbetro.class).setup().get();
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.setDisplayMode(1);
        zenbetro.settings.battery = 5;
        zenbetro.settings.volume = 5;
        zenbetro.settings.progressClock = true;
        startService(new Intent(context, OnLock_Service.class));
        View[] windows = {OnLock_Service.batteryWindow, OnLock_Service.volumeWindow, OnLock_Service.progressWindow};
        int[] ids = {R.id.widgettextVolume, R.id.widgettextVolume1, R.id.imgdial};
        for (int i = 0; i < 3; i++) {
            assertNotNull(image(windows[i], ids[i]));
        }
        new OptionDialogListener(screen, (byte) 20).onClick(null, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // image() returns null once an image view has no bitmap drawable, so blanking shows up as
        // null.
        assertNull(image(OnLock_Service.timeWindow, R.id.widgettextTime));
        for (int i = 0; i < 3; i++) {
            assertNull(image(windows[i], ids[i]));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customDialFileThatIsNoImageShowsTheWhiteDial() throws Exception {
        // Plain text under the custom dial's file name; decoding it fails, and a dial bitmap must
        // still be shown.
        java.nio.file.Files.write(new java.io.File(context.getFilesDir(), "okdial1.png").toPath(), "no image".getBytes());
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.setDisplayMode(1);
        zenbetro.settings.analogStyle = 2;
        startService(new Intent(context, OnLock_Service.class));
        assertNotNull(image(OnLock_Service.dialWindow, R.id.imgdial));
    }

    @Test
    public void zoneLineChoiceTagsTheTimeOrTheDateInTheChosenStyle() {
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.setOneLine(false);
        zenbetro.settings.timeZoneTopId = "Asia/Tokyo";
        zenbetro.settings.timeZoneBottomId = "Asia/Kolkata";
        startService(new Intent(context, OnLock_Service.class));
        assertTrue(drawn(R.id.widgettextTime).length() > 0);
        // Before any redraw with zone settings, neither line carries a zone name.
        assertTrue(!drawn(R.id.widgettextTime).contains("Japan") && !drawn(R.id.widgettextDate).contains("India"));
        // The top line with the long name, then the short name.
        redraw(1, 1);
        // The zone name is appended after the time, separated by one space.
        assertTrue(drawn(R.id.widgettextTime).endsWith(" Japan Standard Time"));
        assertTrue(!drawn(R.id.widgettextDate).contains("India"));
        redraw(1, 2);
        assertTrue(drawn(R.id.widgettextTime).endsWith(" JST"));
        // The bottom line with the zone's label and its distance from local time.
        redraw(2, 0);
        // The expected label is built with the app's own helper, so the check does not depend on
        // the platform's zone names. It adds two leading spaces and a trailing comma and space.
        String label = "  " + unnamed.ClockHelper.getTimeZoneDisplayName(context, "Asia/Kolkata", null) + ", ";
        assertTrue(drawn(R.id.widgettextDate), drawn(R.id.widgettextDate).contains(label));
        assertTrue(!drawn(R.id.widgettextTime).contains("Japan") && !drawn(R.id.widgettextTime).contains(", "));
    }

    @Test
    public void progressBarAndButtonsShowFromTheirSettingsAndTheOnOffButtonHidesTheClock() {
        zenbetro.settings.setServiceEnabled(true);
        startService(new Intent(context, OnLock_Service.class));
        // Never created, or created but not in a window: both mean no progress bar.
        assertTrue(OnLock_Service.progressWindow == null || !OnLock_Service.progressWindow.isAttachedToWindow());
        assertNull(OnLock_Service.onOffButton);
        service.destroy();
        // m_bProgressClock and m_nHideAllBtsize on; the progress bar and the buttons at their
        // own positions.
        zenbetro.settings.progressClock = true;
        zenbetro.settings.posXProgress = 150;
        zenbetro.settings.hideAllButtonSize = 100;
        zenbetro.settings.hideAllPosX = 20;
        zenbetro.settings.hideAllPosY = 180;
        ClockLayout.clearCaches();
        startService(new Intent(context, OnLock_Service.class));
        assertTrue(OnLock_Service.progressWindow.isAttachedToWindow());
        assertNotNull(((BitmapDrawable) ((ImageView) OnLock_Service.progressWindow.findViewById(R.id.imgdial)).getDrawable()).getBitmap());
        assertTrue(params(OnLock_Service.progressWindow).x > 0);
        View onOff = OnLock_Service.onOffButton.view;
        assertTrue(onOff.isAttachedToWindow() && OnLock_Service.colorButton.view.isAttachedToWindow());
        // These are the signs these x and y settings give on the shown layout.
        assertTrue(params(onOff).x < 0 && params(onOff).y > 0);
        assertNotNull(shownView(R.id.widgettextTime));
        long now = SystemClock.uptimeMillis();
        onOff.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Down, then up 50 ms later at the same point: a tap, not a drag.
        onOff.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(OnLock_Service.hidden);
        assertNull(shownView(R.id.widgettextTime));
    }

    /** Sets the zone line and name style as their choices do, and lets the clock redraw. */
    private static void redraw(int line, int style) {
        zenbetro.settings.timeZonePos = line;
        zenbetro.settings.timeZoneShowType = style;
        ClockLayout.clearCaches();
        // refreshAllWindows(false) redraws at once instead of waiting for the next tick.
        OnLock_Service.controller.refreshAllWindows(false);
    }

    /** A long press at (fromX, fromY), a drag to (toX, toY) and the release. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Two moves at the press point, each after 300 ms of looper time, hold the press long
        // enough to count as long before the move to the target. Every event keeps the same event
        // time, now.
        for (float[] at : new float[][]{{fromX, fromY}, {fromX, fromY}, {toX, toY}}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, at[0], at[1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
        // The 2 s idle lets the work posted on release run before the caller reads positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The bitmap the window's image view under the id shows, or null. */
    private static Bitmap image(View window, int id) {
        ImageView view = window.findViewById(id);
        // null when the view holds no drawable or one that is not a BitmapDrawable.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** A copy of the window's place now. */
    private static WindowManager.LayoutParams params(View window) {
        WindowManager.LayoutParams copy = new WindowManager.LayoutParams();
        // The live params can change with later moves, so the values are copied into a new object
        // to fix them at this moment.
        copy.copyFrom((WindowManager.LayoutParams) window.getLayoutParams());
        return copy;
    }

    private static void doubleTap(View view) {
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            // 100 ms between taps keeps the two taps within the platform's double-tap interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void startService(Intent intent) {
        // startCommand with flags 0 and start id 1, as the first start of a started service.
        service = Robolectric.buildService(OnLock_Service.class, intent).create().startCommand(0, 1);
        // The start posts the real work; the tick then redraws each second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    private static String format(String pattern, long millis) {
        // Uses the default locale and zone, so the same pattern and instant give the text the
        // service drew.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The text drawn last into the bitmap a shown window holds under the id, and its colour. */
    private void assertDrawn(int id, String expected, int color) {
        ShadowLegacyCanvas canvas = canvas(id);
        String drawn = drawn(id);
        assertTrue(drawn + " should end with " + expected, drawn.endsWith(expected));
        // Only the colour of the last text drawn is checked, and only if any text was drawn. This
        // lets an empty expected string pass when nothing was drawn, as for the battery with no
        // level.
        int last = canvas.getTextHistoryCount() - 1;
        if (last >= 0) {
            assertEquals(Integer.toHexString(color), Integer.toHexString(canvas.getDrawnTextEvent(last).paint.getColor()));
        }
    }

    /** All the text drawn into the bitmap a shown window holds under the id. */
    private String drawn(int id) {
        ShadowLegacyCanvas canvas = canvas(id);
        StringBuilder drawn = new StringBuilder();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            // Every drawText call is joined in order, so a line drawn in pieces reads as one
            // string. Earlier redraws stay in the history too, which is why assertDrawn checks the
            // end.
            drawn.append(canvas.getDrawnTextEvent(i).text);
        }
        return drawn.toString();
    }

    private ShadowLegacyCanvas canvas(int id) {
        ImageView view = shownView(id);
        assertNotNull("no window shows " + context.getResources().getResourceEntryName(id), view);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        ShadowLegacyCanvas canvas = null;
        // Each glyph cache entry pairs a bitmap with the canvas that draws into it; the entry
        // whose bitmap is the one shown gives that canvas, and the last match wins.
        for (GlyphCacheEntry entry : OnLock_Service.glyphCache) {
            if (entry.bitmap == bitmap) {
                canvas = Shadow.extract(entry.canvas);
            }
        }
        assertNotNull(canvas);
        return canvas;
    }

    /** The rotation of the last hand drawn into the bitmap the hand's view shows. */
    private float handAngle(int id) {
        ImageView view = shownView(id);
        assertNotNull(view);
        String drawn = shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription();
        // The legacy bitmap description lists the drawing operations. Each "rotate N" entry is one
        // rotation, and the last one found is the hand's angle; NaN remains if there is none.
        Matcher rotate = Pattern.compile("rotate (-?[0-9.E-]+)").matcher(drawn);
        float angle = Float.NaN;
        while (rotate.find()) {
            angle = Float.parseFloat(rotate.group(1));
        }
        return angle;
    }

    /** The view with the id in a window added to the WindowManager, shown and with an image. */
    private ImageView shownView(int id) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windows = Shadow.extract(wm);
        for (View window : windows.getViews()) {
            View found = window.findViewById(id);
            // The first added window, in order, whose root and found view are both visible and
            // whose view holds a drawable wins; the others are not checked.
            if (window.getVisibility() == View.VISIBLE && found instanceof ImageView && found.getVisibility() == View.VISIBLE
                    && ((ImageView) found).getDrawable() != null) {
                return (ImageView) found;
            }
        }
        return null;
    }
}
