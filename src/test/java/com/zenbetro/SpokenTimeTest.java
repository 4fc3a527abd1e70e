/*
 * Robolectric tests for OnLock_ServiceSpeak, which speaks the time through TextToSpeech. setUp
 * clears the service's statics and the shared settings. saveSettings writes playTime through the
 * app's own save and then empties memory, so the service must load the value from the file. start
 * builds the service with the intent ClockHelper.toggleSpeakService sends and finishes the
 * engine's start by calling its init listener with SUCCESS. Spoken text is compared with said(),
 * which formats the expected time, and assertSaidTime allows the minute to turn over between the
 * start of a check and its end.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;
import unnamed.ClockHelper;
import unnamed.ClockSettings;

/**
 * J9: OnLock_ServiceSpeak says the time when the screen turns on, or once when started so, and
 * stops when the spoken time is switched off.
 */
@RunWith(RobolectricTestRunner.class)
public final class SpokenTimeTest {

    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        zenbetro.settingsDirty = false;
        // These statics would otherwise still hold an earlier test's engine, receiver and state.
        OnLock_ServiceSpeak.textToSpeech = null;
        OnLock_ServiceSpeak.speakReceiver = null;
        OnLock_ServiceSpeak.speakState = 0;
        OnLock_ServiceSpeak.stopWhenDone = false;
        OnLock_ServiceSpeak.instance = null;
    }

    /** The user's saved settings, written by the app's own save, then a fresh process. */
    private void saveSettings(int playTime) {
        // The tests use 2, under which turning the screen on speaks the time alone, and 0, under
        // which it says nothing.
        zenbetro.settings.playTime = playTime;
        zenbetro.settingsDirty = true;
        // The dirty flag is set first, as an edit would leave it; the fresh ClockSettings
        // afterwards forces the service to read the file.
        ClockHelper.saveSettings(context.getFilesDir().toString(), "settings.xml", false);
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
    }

    /** Starts the service as ClockHelper.toggleSpeakService does, then lets the engine come up. */
    private ServiceController<OnLock_ServiceSpeak> start(Intent extras) {
        Intent intent = new Intent(context, OnLock_ServiceSpeak.class).putExtra("isend", false);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ServiceController<OnLock_ServiceSpeak> controller =
                Robolectric.buildService(OnLock_ServiceSpeak.class, intent).create().startCommand(0, 1);
        // Runs the work that creation and start post, which is where the engine checked below gets
        // made.
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech engine = OnLock_ServiceSpeak.textToSpeech;
        assertNotNull("the service makes its engine", engine);
        // The test completes the engine's initialization itself with SUCCESS, then idles so the
        // service acts on it.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The time as the clock says it, with the date in front unless onlyTime. */
    private String said(long time, boolean onlyTime) {
        // Follows the device's 24-hour setting: 09:05 reads 9:05 either way, with " AM" added
        // under h:mm a.
        String pattern = android.text.format.DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm a";
        String text = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        // Without onlyTime, the full date comes first, followed by ", " and the time.
        return onlyTime ? text : DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault()).format(new Date(time)) + ", " + text;
    }

    /** The spoken text is the time at a moment between from and now (a minute may turn over). */
    private void assertSaidTime(long from, boolean onlyTime, String spoken) {
        String now = said(System.currentTimeMillis(), onlyTime);
        // Checked against now first; only on a mismatch must it equal the time at from. So a check
        // that starts at 10:59:59.9 passes whether 10:59 or 11:00 was spoken.
        if (!now.equals(spoken)) {
            assertEquals(said(from, onlyTime), spoken);
        }
    }

    private void screenOn() {
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOnSpeaksTheCurrentTime() {
        saveSettings(2);
        start(null);
        ShadowTextToSpeech engine = shadowOf(OnLock_ServiceSpeak.textToSpeech);
        // Starting without the once extras says nothing by itself.
        assertNull("nothing is said before the screen turns on", engine.getLastSpokenText());

        long from = System.currentTimeMillis();
        screenOn();

        assertSaidTime(from, true, engine.getLastSpokenText());
    }

    @Test
    public void onceModeSpeaksDateAndTimeOnceThenStops() {
        saveSettings(0);
        Intent once = new Intent();
        once.putExtra("isspeak", true);
        once.putExtra("bonce", true);
        once.putExtra("bonlytime", false);
        // The once extras ask for one spoken date and time, with bonlytime false putting the date
        // in front.
        once.putExtra("bnotchangevol", true);
        long from = System.currentTimeMillis();
        ServiceController<OnLock_ServiceSpeak> controller = start(once);

        ShadowTextToSpeech engine = shadowOf(OnLock_ServiceSpeak.textToSpeech);
        assertSaidTime(from, false, engine.getLastSpokenText());
        // Exactly one utterance: the once start does not repeat.
        assertEquals(1, engine.getSpokenTextList().size());
        // The engine reports the end of the utterance; the service then ends itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a once start ends the service", shadowOf(controller.get()).isStoppedBySelf());

        // With playTime 0, turning the screen on says nothing.
        engine.clearLastSpokenText();
        screenOn();
        assertNull(engine.getLastSpokenText());
    }

    @Test
    public void switchingSpokenTimeOffStopsTheService() {
        saveSettings(2);
        ServiceController<OnLock_ServiceSpeak> controller = start(null);
        TextToSpeech engine = OnLock_ServiceSpeak.textToSpeech;

        zenbetro.settings.playTime = 0;
        ClockHelper.toggleSpeakService(context);
        // Robolectric records the intent given to stopService; its component shows which service
        // was stopped.
        Intent stopped = shadowOf(context).getNextStoppedService();
        assertNotNull("the speech service is stopped", stopped);
        assertEquals(OnLock_ServiceSpeak.class.getName(), stopped.getComponent().getClassName());

        // The test destroys the service itself, so its teardown runs and releases the engine.
        controller.destroy();
        assertTrue("the engine is released", shadowOf(engine).isShutdown());
        assertNull(OnLock_ServiceSpeak.textToSpeech);
        // The engine is still referenced here after the static is cleared, so its spoken history
        // can still be checked.
        screenOn();
        assertTrue("a stopped service says nothing", shadowOf(engine).getSpokenTextList().isEmpty());
    }
}
