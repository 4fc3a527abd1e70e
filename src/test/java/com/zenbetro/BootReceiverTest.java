/*
 * Saves settings with the app's own save, drops them from memory, and then sends a boot broadcast,
 * as a fresh process after a restart would see it. The checks cover the static state
 * DeviceBootReceiver sets: the service calendars' time and zones, the timeInitialized flag, and
 * the services it starts or stops. setUp resets that static state first, because the calendars and
 * flags outlive a test and the quick-boot test must see them untouched.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import unnamed.ClockHelper;
import unnamed.ClockSettings;

/**
 * J8: after a boot, DeviceBootReceiver brings back what the saved settings ask for: the time
 * offset and the two dial time zones, the clock service and the speech service.
 */
@RunWith(RobolectricTestRunner.class)
public final class BootReceiverTest {

    private Application context;
    private ShadowApplication app;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        app = shadowOf(context);
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        zenbetro.settingsDirty = false;
        OnLock_Service.timeInitialized = false;
        // Both calendars go back to the default zone, so a zone left from the other test cannot
        // pass for one the boot set.
        OnLock_Service.calendar.setTimeZone(TimeZone.getDefault());
        OnLock_Service.secondCalendar.setTimeZone(TimeZone.getDefault());
    }

    /** The user's saved settings, written by the app's own save, then a fresh process. */
    private void saveSettings() {
        // The settings are marked dirty before the save. They are then replaced and marked not
        // loaded, so the receiver must read them back from settings.xml.
        zenbetro.settingsDirty = true;
        ClockHelper.saveSettings(context.getFilesDir().toString(), "settings.xml", false);
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
    }

    private void boot(String action) {
        // An implicit broadcast, so it reaches DeviceBootReceiver only through the boot actions
        // its manifest filter lists.
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootRestoresOffsetZonesServiceAndSpeech() {
        zenbetro.settings.setServiceEnabled(true);
        // An offset of 5 min, that is 300 000 ms.
        zenbetro.settings.timeAdjust = 5 * 60 * 1000;
        zenbetro.settings.timeZoneAnalog1Id = "Asia/Tokyo";
        zenbetro.settings.timeZoneAnalog2Id = "America/New_York";
        zenbetro.settings.playTime = 2;
        saveSettings();

        long before = System.currentTimeMillis();
        boot(Intent.ACTION_BOOT_COMPLETED);

        assertTrue(OnLock_Service.timeInitialized);
        // Measured from just before the boot: 300 000 ms from timeAdjust, plus up to 1 s for the
        // test to run, so for example 300 450 passes.
        long offset = OnLock_Service.calendar.getTimeInMillis() - before;
        assertTrue("shown time is 5 min ahead, was " + offset, offset >= 300000L && offset < 301000L);
        // Both calendars hold the same instant; only their zones differ.
        assertEquals(OnLock_Service.calendar.getTimeInMillis(), OnLock_Service.secondCalendar.getTimeInMillis());
        assertEquals("Asia/Tokyo", OnLock_Service.calendar.getTimeZone().getID());
        assertEquals("America/New_York", OnLock_Service.secondCalendar.getTimeZone().getID());

        // The services are started in this order: the clock service, then the speech service.
        Intent first = app.getNextStartedService();
        Intent second = app.getNextStartedService();
        assertNotNull("the clock service starts", first);
        assertNotNull("the speech service starts", second);
        assertEquals(OnLock_Service.class.getName(), first.getComponent().getClassName());
        assertFalse(first.getBooleanExtra("isend", true));
        assertEquals(OnLock_ServiceSpeak.class.getName(), second.getComponent().getClassName());
        assertFalse(second.getBooleanExtra("isend", true));
    }

    @Test
    public void quickBootWithServiceAndSpeechOffStartsNothing() {
        zenbetro.settings.setServiceEnabled(false);
        zenbetro.settings.timeZoneAnalog1Id = "Asia/Tokyo";
        zenbetro.settings.playTime = 0;
        saveSettings();

        // The quick-boot action takes the same path as ACTION_BOOT_COMPLETED; here the settings
        // turn everything off.
        boot("android.intent.action.QUICKBOOT_POWERON");

        assertNull("nothing is started", app.getNextStartedService());
        // With the service off, the saved zone is not applied even though one was saved.
        assertFalse("the time is left alone", OnLock_Service.timeInitialized);
        assertEquals(TimeZone.getDefault().getID(), OnLock_Service.calendar.getTimeZone().getID());
        // The receiver does more than start nothing: it explicitly stops both services, the clock
        // one first.
        Intent stopped = app.getNextStoppedService();
        Intent stoppedSpeech = app.getNextStoppedService();
        assertNotNull(stopped);
        assertNotNull(stoppedSpeech);
        assertEquals(OnLock_Service.class.getName(), stopped.getComponent().getClassName());
        assertEquals(OnLock_ServiceSpeak.class.getName(), stoppedSpeech.getComponent().getClassName());
    }
}
