package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import unnamed.ClockSettings;
import unnamed.GlyphCacheEntry;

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
    private ServiceController<OnLock_Service> service;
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
        SystemClock.setCurrentTimeMillis(start);
        // A fresh process: nothing cached, no tick seen yet, first-run settings as the main
        // screen holds them.
        ClockLayout.clearCaches();
        OnLock_Service.lastMinute = -1;
        OnLock_Service.lastHour = -1;
        OnLock_Service.hidden = false;
        zenbetro.settings = new ClockSettings();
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
        zenbetro.settings.setAutoDim(false);
        zenbetro.settings.battery = 3;
        zenbetro.settings.volume = 4;
        startService(new Intent(context, OnLock_Service.class));
        long now = start + 1000L;

        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The hour icon follows the shown time, not the device's own clock.
        assertEquals(R.drawable.cp_noti_icon10, notification.getSmallIcon().getResId());

        ClockSettings settings = zenbetro.settings;
        int[] c = settings.colors;
        int textColor = Color.argb(c[4], c[5], c[6], c[7]);
        int itemColor = Color.argb(c[44], c[45], c[46], c[47]);
        assertEquals("10:08:30", format(settings.timePattern, now));
        assertDrawn(R.id.widgettextTime, format(settings.timePattern, now), textColor);
        assertDrawn(R.id.widgettextDate, format(settings.datePattern, now), Color.argb(c[40], c[41], c[42], c[43]));
        // No battery broadcast yet: the battery window shows its icon and no level.
        assertDrawn(R.id.widgettextVolume, "", itemColor);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) + "/" + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertDrawn(R.id.widgettextVolume1, volume, itemColor);
        // 10:08:30: the hour hand at (10 + 8.5 / 60) / 12 of a turn, the minute hand at 8.5 / 60,
        // the second hand at half a turn.
        assertEquals(304.25f, handAngle(R.id.imghands_hour), 0.1f);
        assertEquals(51f, handAngle(R.id.imghands_minutes), 0.1f);
        assertEquals(180f, handAngle(R.id.imghands_seconds), 1f);
        // The progress bar, shown by default, is drawn untinted too.
        assertNotNull(((ImageView) OnLock_Service.slotL.findViewById(R.id.imgdial)).getDrawable());

        // The tick moves the clock on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        long later = now + 60000L;
        assertDrawn(R.id.widgettextTime, format(settings.timePattern, later), textColor);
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
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void edgeClockStandsAtTheChosenEdgeWithTheTimeTurnedSideways() {
        zenbetro.settings.setServiceEnabled(true);
        startService(new Intent(context, OnLock_Service.class));
        assertNull(OnLock_Service.holderV);
        service.destroy();
        // Edge clock on the left (m_nEdgeClock 1).
        zenbetro.settings.edgeClock = 1;
        startService(new Intent(context, OnLock_Service.class));
        View edge = OnLock_Service.holderV.view;
        assertTrue(edge.isAttachedToWindow());
        assertTrue(((WindowManager.LayoutParams) edge.getLayoutParams()).x < 0);
        Bitmap sideways = ((BitmapDrawable) edge.getBackground()).getBitmap();
        assertTrue(sideways.getHeight() > sideways.getWidth());
    }

    @Test
    public void landscapeHasItsOwnPositionOrHidesTheClock() {
        // "Save landscape position" on: the clock at the left in portrait, at the right in
        // landscape.
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.secondaryEnabled = true;
        zenbetro.settings.timePosX2 = 0;
        zenbetro.settings.landTimePosX2 = 200;
        startService(new Intent(context, OnLock_Service.class));
        assertTrue(((WindowManager.LayoutParams) OnLock_Service.slotH.getLayoutParams()).x < 0);
        service.destroy();
        RuntimeEnvironment.setQualifiers("+land");
        startService(new Intent(context, OnLock_Service.class));
        assertTrue(((WindowManager.LayoutParams) OnLock_Service.slotH.getLayoutParams()).x > 0);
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
        assertEquals(View.VISIBLE, OnLock_Service.slotO.getVisibility());
        doubleTap(OnLock_Service.holderW.view);
        assertEquals(View.GONE, OnLock_Service.slotO.getVisibility());
        // The clock's later redraws keep it closed.
        OnLock_Service.changeCount++;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, OnLock_Service.slotO.getVisibility());
        doubleTap(OnLock_Service.holderW.view);
        assertEquals(View.VISIBLE, OnLock_Service.slotO.getVisibility());
    }

    private static void doubleTap(View view) {
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void startService(Intent intent) {
        service = Robolectric.buildService(OnLock_Service.class, intent).create().startCommand(0, 1);
        // The start posts the real work; the tick then redraws each second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The text drawn last into the bitmap a shown window holds under the id, and its colour. */
    private void assertDrawn(int id, String expected, int color) {
        ImageView view = shownView(id);
        assertNotNull("no window shows " + context.getResources().getResourceEntryName(id), view);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        ShadowLegacyCanvas canvas = null;
        for (GlyphCacheEntry entry : OnLock_Service.glyphCache) {
            if (entry.bitmap == bitmap) {
                canvas = Shadow.extract(entry.canvas);
            }
        }
        assertNotNull(canvas);
        StringBuilder drawn = new StringBuilder();
        int last = canvas.getTextHistoryCount() - 1;
        for (int i = 0; i <= last; i++) {
            drawn.append(canvas.getDrawnTextEvent(i).text);
        }
        assertTrue(drawn + " should end with " + expected, drawn.toString().endsWith(expected));
        if (last >= 0) {
            assertEquals(Integer.toHexString(color), Integer.toHexString(canvas.getDrawnTextEvent(last).paint.getColor()));
        }
    }

    /** The rotation of the last hand drawn into the bitmap the hand's view shows. */
    private float handAngle(int id) {
        ImageView view = shownView(id);
        assertNotNull(view);
        String drawn = shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription();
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
            if (window.getVisibility() == View.VISIBLE && found instanceof ImageView && found.getVisibility() == View.VISIBLE
                    && ((ImageView) found).getDrawable() != null) {
                return (ImageView) found;
            }
        }
        return null;
    }
}
