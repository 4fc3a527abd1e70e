/*
 * Drives the two home-screen widget providers through Robolectric's shadow AppWidgetManager. Each
 * test taps views in the widget's rendered layout, then reads the icon bitmap, the services and
 * activities the shadow application recorded, and the scheduled alarms. Every test starts from
 * settings written to settings.xml and wiped from memory, so the providers have to load them the
 * way a new process would. setUp resets the static state that the providers and OnLock_Service
 * share across tests, and tearDown destroys any service a test built.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import unnamed.ClockHelper;
import unnamed.ClockSettings;

/**
 * J5: the two home-screen widgets. The on/off widget shows and switches the clock service and
 * opens the app; the show/hide widget hides and shows the floating clock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class HomeWidgetTest {

    private Application context;
    private ShadowApplication app;
    private ShadowAppWidgetManager widgets;
    /**
     * Stays null unless a test runs the clock service; JUnit makes a new instance per test, so
     * tearDown destroys only that test's service.
     */
    private ServiceController<OnLock_Service> service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        app = shadowOf(context);
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Overlay permission is granted by default; the no-permission test revokes it after setUp.
        ShadowSettings.setCanDrawOverlays(true);
        // A fresh in-memory settings object with settingsLoaded false forces the next reader to
        // load the saved file.
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        zenbetro.settingsDirty = false;
        OnLock_Service.hidden = false;
        // These statics survive from one test to the next in the same JVM, so they are put back to
        // a starting state to keep one test's widget ids and flags out of the next.
        ClockWidgetProvider.needsRedraw = true;
        ClockWidgetProviderHide.hideNeedsRedraw = true;
        ClockWidgetProviderHide.hideIdList = null;
        ClockWidgetProviderHide.isUpdating = false;
        // Windows and receivers of an earlier test's service are let go as onDestroy would.
        OnLock_Service.instance = null;
        OnLock_Service.broadcastReceiver = null;
        ClockLayout.removeOverlays(true, true);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /** The user's saved settings, written by the app's own save, then a fresh process. */
    private void saveServiceOn(boolean on) {
        // The flag goes to disk through the app's own save, then the in-memory copy is discarded
        // so the widget must read the file back.
        zenbetro.settings.setServiceEnabled(on);
        ClockHelper.saveSettings(context.getFilesDir().toString(), "settings.xml", false);
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
    }

    private void tap(int widgetId, int viewId) {
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
        // Idling the main looper runs what the click fired, and anything it posts, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares real pixels of the icon now in the widget with the decoded drawable; this works
     * because the class runs in NATIVE graphics mode.
     */
    private boolean shows(int widgetId, int drawable) {
        ImageView icon = widgets.getViewFor(widgetId).findViewById(R.id.widgetlayoutbg);
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return shown.sameAs(BitmapFactory.decodeResource(context.getResources(), drawable));
    }

    /** The time window of the floating clock is on screen. */
    private static boolean floatingClockShown() {
        // A window that exists but was detached or hidden counts as not shown, so all three checks
        // are needed.
        return OnLock_Service.timeWindow != null && OnLock_Service.timeWindow.isAttachedToWindow()
                && OnLock_Service.timeWindow.isShown();
    }

    @Test
    public void onOffWidgetShowsAndSwitchesTheServiceAndSetsItsDailyUpdate() {
        saveServiceOn(true);
        // The launcher adds the widget: Android sends APPWIDGET_UPDATE to the provider.
        int id = widgets.createWidget(ClockWidgetProvider.class, R.layout.hellowidget_layout1);
        // The service was saved as on, so the first update must already show the on icon.
        assertTrue("on icon", shows(id, R.drawable.clockchecko));

        // Adding the widget is expected to schedule one repeating alarm, taken here as the daily
        // refresh.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm daily = alarms.getNextScheduledAlarm();
        assertNotNull("the daily update alarm is set", daily);
        assertEquals(AlarmManager.RTC_WAKEUP, daily.type);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(daily.triggerAtTime);
        // The trigger must be 00:00:01 local time; an update at 15:30, for example, schedules the
        // next midnight plus one second.
        assertEquals(0, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(1, at.get(Calendar.SECOND));
        // It must also be the next such moment: after now and no more than a day plus one second
        // of slack ahead.
        assertTrue(daily.triggerAtTime > System.currentTimeMillis());
        assertTrue(daily.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY + 1000L);
        // The alarm's PendingIntent re-sends APPWIDGET_UPDATE, so the widget redraws once a day.
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, shadowOf(daily.operation).getSavedIntent().getAction());

        // The first tap on the tile turns the service off, both in the shadow's stop record and in
        // the in-memory flag.
        tap(id, R.id.widgetlayout);
        Intent stopped = app.getNextStoppedService();
        assertNotNull("a tap stops the service", stopped);
        assertEquals(OnLock_Service.class.getName(), stopped.getComponent().getClassName());
        assertTrue("off icon", shows(id, R.drawable.clockcheckx));
        assertFalse(zenbetro.settings.onZenbeTro);

        // Cleared so the check below sees only the start caused by the second tap.
        app.clearStartedServices();
        tap(id, R.id.widgetlayout);
        Intent started = app.getNextStartedService();
        assertNotNull("a second tap starts the service", started);
        assertEquals(OnLock_Service.class.getName(), started.getComponent().getClassName());
        // The default of true makes a missing extra fail; false marks a start request.
        assertFalse(started.getBooleanExtra("isend", true));
        // The earlier stop was already taken from the queue, so anything left here would be a
        // second, unwanted stop.
        assertNull(app.getNextStoppedService());
        assertTrue("on icon again", shows(id, R.drawable.clockchecko));
        assertTrue(zenbetro.settings.onZenbeTro);

        // The button only opens the app and must not toggle the service.
        tap(id, R.id.mybutton);
        Intent opened = app.getNextStartedActivity();
        assertNotNull("the button opens the app", opened);
        assertEquals(zenbetro.class.getName(), opened.getComponent().getClassName());
        assertTrue("the button leaves the service as it is", zenbetro.settings.onZenbeTro);
    }

    @Test
    public void withoutOverlayPermissionTheTileOpensTheAppInstead() {
        saveServiceOn(false);
        // With the service saved off and overlay permission refused, the tap must open the app
        // rather than start a service.
        ShadowSettings.setCanDrawOverlays(false);
        int id = widgets.createWidget(ClockWidgetProvider.class, R.layout.hellowidget_layout1);

        tap(id, R.id.widgetlayout);

        Intent opened = app.getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(zenbetro.class.getName(), opened.getComponent().getClassName());
        assertNull("the service is not started", app.getNextStartedService());
        assertFalse(zenbetro.settings.onZenbeTro);
        assertTrue(shows(id, R.drawable.clockcheckx));
    }

    @Test
    public void showHideWidgetHidesAndShowsTheFloatingClock() {
        saveServiceOn(true);
        // Starts the service as a start request and idles so its floating windows are attached
        // before the widget is added.
        service = Robolectric.buildService(OnLock_Service.class, new Intent().putExtra("isend", false)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the floating clock is up", floatingClockShown());

        int id = widgets.createWidget(ClockWidgetProviderHide.class, R.layout.hellowidget_layout1);
        assertTrue("shown icon", shows(id, R.drawable.checko));

        // Each tap flips the static hidden flag, the time window's visibility and the icon
        // together; the second tap reverses all three.
        tap(id, R.id.widgetlayout);
        assertTrue(OnLock_Service.hidden);
        assertFalse("the floating clock is gone", floatingClockShown());
        assertTrue("hidden icon", shows(id, R.drawable.checkx));

        tap(id, R.id.widgetlayout);
        assertFalse(OnLock_Service.hidden);
        assertTrue("the floating clock is back", floatingClockShown());
        assertTrue("shown icon again", shows(id, R.drawable.checko));

        tap(id, R.id.mybutton);
        Intent opened = app.getNextStartedActivity();
        assertNotNull("the button opens the app", opened);
        assertEquals(zenbetro.class.getName(), opened.getComponent().getClassName());
    }
}
