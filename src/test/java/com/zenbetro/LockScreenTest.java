/*
 * Exercises the lock-screen clock from end to end. The test starts the service, sets the shadow
 * KeyguardManager to locked and sends SCREEN_OFF and SCREEN_ON broadcasts. It then reads back the
 * placeholder and fullscreen activity intents from the shadow application and builds them with
 * Robolectric controllers. The checks follow OnLock_Service.timeWindow as it moves between the
 * lock layout and the floating overlay. Settings are saved to disk and then reloaded, and setUp
 * resets the static flags of both activities and the service because they outlive each test in one
 * JVM.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import unnamed.ClockHelper;
import unnamed.ClockSettings;

/**
 * J3: the clock on the lock screen, driven as Android drives it. Screen off starts the dummy
 * activity, screen on brings up the fullscreen clock, and Back (or the keypad code) leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class LockScreenTest {

    private Application context;
    private ShadowApplication app;
    private ServiceController<OnLock_Service> service;
    private ActivityController<CZenbetroFullscreen> lockScreen;
    /**
     * Kept by lockAndWake so a second lock-screen activity can be built from the same intent.
     */
    private Intent lockIntent;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        app = shadowOf(context);
        ShadowSettings.setCanDrawOverlays(true);
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        zenbetro.settingsDirty = false;
        CZenbetroFullscreen.lockActive = false;
        CZenbetroFullscreen.keepScreenOn = false;
        CZenbetroFullscreenDummy.instance = null;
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
    private void saveSettings() {
        zenbetro.settings.setServiceEnabled(true);
        // A fixed 24-hour pattern lets showsTime render the same text the clock drew.
        zenbetro.settings.timePattern = "HH:mm";
        zenbetro.settingsDirty = true;
        ClockHelper.saveSettings(context.getFilesDir().toString(), "settings.xml", false);
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void broadcast(String action) {
        // Sent as a real broadcast so only receivers the service registered see it; idling
        // delivers it.
        context.sendBroadcast(new Intent(action));
        idle();
    }

    /** Runs the clock service, locks the phone and turns the screen off and on again. */
    private CZenbetroFullscreen lockAndWake() {
        // The placeholder must exist before screen on, so the screen-off half always runs first.
        lockAndTurnOff();

        broadcast(Intent.ACTION_SCREEN_ON);
        lockIntent = app.getNextStartedActivity();
        assertNotNull("screen on starts the lock-screen clock", lockIntent);
        assertEquals(CZenbetroFullscreen.class.getName(), lockIntent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, so it has taken the
        // time window before any check.
        lockScreen = Robolectric.buildActivity(CZenbetroFullscreen.class, lockIntent).setup();
        idle();
        return lockScreen.get();
    }

    /** Runs the clock service, locks the phone, turns the screen off and starts the placeholder. */
    private ActivityController<CZenbetroFullscreenDummy> lockAndTurnOff() {
        service = Robolectric.buildService(OnLock_Service.class, new Intent().putExtra("isend", false)).create().startCommand(0, 1);
        idle();
        // The phone counts as locked from here, before the screen-off broadcast that is expected
        // to start the placeholder.
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);

        broadcast(Intent.ACTION_SCREEN_OFF);
        Intent dummy = app.getNextStartedActivity();
        assertNotNull("screen off starts the placeholder", dummy);
        assertEquals(CZenbetroFullscreenDummy.class.getName(), dummy.getComponent().getClassName());
        // Returns the controller so a caller can drive the placeholder's lifecycle itself, as the
        // closed-by-system test does.
        return Robolectric.buildActivity(CZenbetroFullscreenDummy.class, dummy).setup();
    }

    private static void pressBack(CZenbetroFullscreen activity) {
        // Both key down and key up are sent, as a real press would, then the looper is idled.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text, or null;
     * contentEquals also matches spanned text.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the keypad key that shows text, as a finger on it would. */
    private static void press(AlertDialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("key " + text, view);
        // The label may sit inside the clickable key, so the search climbs to the nearest ancestor
        // with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Whether a time picture is the clock's own drawing of the time at that moment. */
    private boolean showsTime(Bitmap shown, long time) {
        // Same HH:mm pattern, size, colour and item 0 as the clock uses, so a pixel match means
        // the clock drew exactly that minute.
        String text = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        return shown.sameAs(OnLock_Service.controller.renderItemBitmap(context, text,
                zenbetro.settings.timeSize, zenbetro.clockTextColor, 0));
    }

    @Test
    public void screenOffAndOnShowTheClockAndBackLeavesIt() {
        saveSettings();
        long from = System.currentTimeMillis();
        CZenbetroFullscreen activity = lockAndWake();

        View time = OnLock_Service.timeWindow;
        assertNotNull(time);
        assertSame("the time is on the lock screen", CZenbetroFullscreen.lockLayout, time.getParent());
        assertTrue(time.isShown());
        ImageView timeImage = time.findViewById(R.id.widgettextTime);
        // The shown bitmap is copied to ARGB_8888 before the pixel comparison.
        Bitmap shown = ((BitmapDrawable) timeImage.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // Both the start time and now are accepted, so a minute rollover during the test, such as
        // 10:59 to 11:00, does not fail it.
        assertTrue("the lock screen shows the time", showsTime(shown, from) || showsTime(shown, System.currentTimeMillis()));

        pressBack(activity);

        assertTrue("Back leaves the lock-screen clock", activity.isFinishing());
        assertNull(CZenbetroFullscreenDummy.instance);
        // After Back, the window must be attached again outside the lock layout and visible as the
        // floating clock.
        assertTrue("the floating clock is back", OnLock_Service.timeWindow != null
                && OnLock_Service.timeWindow.getParent() != CZenbetroFullscreen.lockLayout
                && OnLock_Service.timeWindow.isAttachedToWindow() && OnLock_Service.timeWindow.isShown());
    }

    @Test
    public void anOlderLockScreenStoppingLeavesTheClockOnTheNewerOne() {
        saveSettings();
        lockAndWake();
        // Two lock screens are built from the same intent, and the older one stops second; the
        // window's parent context must still be the newer activity.
        ActivityController<CZenbetroFullscreen> olderScreen = lockScreen;
        CZenbetroFullscreen newer = Robolectric.buildActivity(CZenbetroFullscreen.class, lockIntent).setup().get();
        idle();
        olderScreen.pause().stop();
        assertSame(newer, ((View) OnLock_Service.timeWindow.getParent()).getContext());
        assertTrue(OnLock_Service.timeWindow.isShown());
    }

    @Test
    public void aPlaceholderClosedByTheSystemBringsNoLockScreenAtScreenOn() {
        saveSettings();
        // The placeholder is destroyed before screen on, and then no fullscreen clock may be
        // started.
        lockAndTurnOff().pause().stop().destroy();
        broadcast(Intent.ACTION_SCREEN_ON);
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void keypadModeAsksForThePassword() {
        // Set before saveSettings so the lock type and code are saved with the rest and reloaded
        // from the file.
        zenbetro.settings.lockscreenType = 2;
        zenbetro.settings.password = "1234";
        saveSettings();
        CZenbetroFullscreen activity = lockAndWake();

        pressBack(activity);
        AlertDialog keypad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("Back opens the keypad", keypad);
        assertTrue(keypad.isShowing());
        assertFalse(activity.isFinishing());

        // A wrong entry confirmed with OK must show the incorrect-password message and keep both
        // the activity and the keypad up.
        press(keypad, "9");
        press(keypad, "1");
        press(keypad, "\u232b");
        press(keypad, activity.getStringByName("ok"));
        assertEquals(activity.getStringByName("Thepasswordisincorrect"), activity.messageLayout.textView.getText().toString());
        assertFalse("a wrong code keeps the lock", activity.isFinishing());
        assertTrue(keypad.isShowing());
        assertFalse("the keypad covers the clock", OnLock_Service.timeWindow.isShown());

        // Cancel closes only the keypad; the lock stays, and the clock hidden under the keypad
        // shows again.
        press(keypad, activity.getStringByName("cancel"));
        assertFalse(keypad.isShowing());
        assertFalse("cancel keeps the lock", activity.isFinishing());
        assertTrue("and shows the clock again", OnLock_Service.timeWindow.isShown());

        pressBack(activity);
        keypad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(keypad.isShowing());
        // The saved code 1234 followed by OK closes the keypad and finishes the activity.
        for (String digit : new String[] {"1", "2", "3", "4"}) {
            press(keypad, digit);
        }
        press(keypad, activity.getStringByName("ok"));
        assertFalse(keypad.isShowing());
        assertTrue("the right code leaves", activity.isFinishing());
    }
}
