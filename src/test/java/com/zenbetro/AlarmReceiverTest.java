/*
 * Sends broadcasts to AlarmReceiver, or creates and destroys OnLock_Service, then checks the
 * recorded results. ShadowAlarmManager holds the alarms that were set, and ShadowApplication holds
 * the services and activities that were started. Each test starts from a new ClockSettings and
 * cleared load flags, because zenbetro.settings is static and would otherwise carry one test's
 * switches into the next. Every broadcast or fired alarm is followed by idling the main looper,
 * where the receiver runs and records its starts.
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
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import unnamed.ClockSettings;

/**
 * J7: the alarms the app sets reach AlarmReceiver, which restarts the clock service, brings the
 * app back after the home key, or opens the fullscreen clock.
 */
@RunWith(RobolectricTestRunner.class)
public final class AlarmReceiverTest {

    private Application context;
    private ShadowApplication app;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        app = shadowOf(context);
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        zenbetro.settingsDirty = false;
        zenbetro.settingsSource = 0;
    }

    private void fire(String action) {
        // setClass makes the intent explicit, so it reaches AlarmReceiver whatever the action
        // string is, including made-up ones.
        context.sendBroadcast(new Intent(action).setClass(context, AlarmReceiver.class));
        // Without idling, the broadcast stays queued and nothing would be started yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aKilledServiceIsStartedAgainByItsAlarmOnlyWhileTheClockIsOn() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Switched off (the widget stops the service this way), no restart is set.
        zenbetro.settings.setServiceEnabled(false);
        // create then destroy runs the service's onDestroy, which decides whether the restart
        // alarm is set.
        Robolectric.buildService(OnLock_Service.class).create().destroy();
        assertNull(alarms.peekNextScheduledAlarm());

        // Switched on, the system ends the service: the restart alarm goes off 30 s later.
        zenbetro.settings.setServiceEnabled(true);
        long before = System.currentTimeMillis();
        Robolectric.buildService(OnLock_Service.class).create().destroy();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("the restart alarm is set", alarm);
        // The delay is measured from before the destroy, so a 1 s window allows for the time the
        // test itself takes. For example, a trigger 30 200 ms after before passes, and one 31 000
        // ms after fails.
        long delay = alarm.triggerAtTime - before;
        assertTrue("30 s later, was " + delay, delay >= 30000L && delay < 31000L);
        // Only the start the alarm makes counts below.
        app.clearStartedServices();
        // fireAlarm sends the alarm's pending intent; the idle that follows lets the receiver run
        // and start the service.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = app.getNextStartedService();
        assertNotNull("the clock service is started again", started);
        assertEquals(OnLock_Service.class.getName(), started.getComponent().getClassName());
        // The default of true makes this fail both when isend is missing and when it is true, so a
        // restart must carry isend false.
        assertFalse(started.getBooleanExtra("isend", true));
        assertNull("no fullscreen clock for a restart", app.getNextStartedActivity());
    }

    @Test
    public void homeKeyOpensTheAppAndSetsTheSafetyAlarmThatOpensTheFullscreenClock() {
        long before = System.currentTimeMillis();
        fire("com.zenbetro.gogogohomekey");

        Intent opened = app.getNextStartedActivity();
        assertNotNull("the app is opened", opened);
        assertEquals(zenbetro.class.getName(), opened.getComponent().getClassName());
        assertEquals("gogogohomekey", opened.getStringExtra("Uniqid"));
        // A receiver has no task of its own, so an activity started from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("the safety alarm is set", alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        long delay = alarm.triggerAtTime - before;
        assertTrue("30 s later, was " + delay, delay >= 30000L && delay < 31000L);
        // getSavedIntent returns the intent wrapped in the alarm's PendingIntent, so its action
        // can be checked before the alarm fires.
        Intent safety = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.zenbetro.safealarm", safety.getAction());

        // When it goes off, the receiver's other branch opens the fullscreen clock.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent fullscreen = app.getNextStartedActivity();
        assertNotNull("the safety alarm opens the fullscreen clock", fullscreen);
        assertEquals(CZenbetroFullscreen.class.getName(), fullscreen.getComponent().getClassName());
        // The default of false means the extra must be present and true.
        assertTrue(fullscreen.getBooleanExtra("fromservice", false));
    }

    @Test
    public void anyOtherActionOpensTheFullscreenClock() {
        // The receiver handles revibeservice without opening an activity, while any other action
        // reaches the fullscreen branch; this pins which action is the exception.
        fire("com.zenbetro.revibeservice");
        assertNull("the screen-on refresh opens nothing", app.getNextStartedActivity());

        fire("com.zenbetro.anythingelse");
        Intent fullscreen = app.getNextStartedActivity();
        assertNotNull(fullscreen);
        assertEquals(CZenbetroFullscreen.class.getName(), fullscreen.getComponent().getClassName());
        assertTrue(fullscreen.getBooleanExtra("fromservice", false));
        assertTrue((fullscreen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
