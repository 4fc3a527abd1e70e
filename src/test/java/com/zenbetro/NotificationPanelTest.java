/*
 * Starts OnLock_Service with the clock enabled in analog mode. It then inflates the posted
 * notification's RemoteViews into a real view tree and clicks the panel's buttons, checking the
 * overlay windows the service added to the WindowManager. A click's PendingIntent is delivered
 * when the main looper idles. panel() inflates again from the notification posted at that moment,
 * so changed labels are read from a fresh tree. Static state on OnLock_Service, ClockLayout and
 * zenbetro is reset before each test and cleared after it, because it outlives the service
 * instance.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;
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
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import unnamed.ClockSettings;

/**
 * J4: the clock service's ongoing notification is a small panel. A tap on one of its buttons
 * sends the PendingIntent the panel holds, which reaches OnLock_Service$switchButtonListener
 * through the manifest with the button's nType (4 show/hide, 0 volume). The app's packages are
 * instrumented so that the double-press timing reads Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenbetro", "unnamed"})
public final class NotificationPanelTest {

    private Context context;
    private ServiceController<OnLock_Service> service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The overlay permission must read as granted, or the service's windows would not be
        // added.
        ShadowSettings.setCanDrawOverlays(true);
        // Statics start from the values a fresh process would have, so nothing drawn or hidden by
        // an earlier test carries over.
        ClockLayout.clearCaches();
        OnLock_Service.lastMinute = -1;
        OnLock_Service.hidden = false;
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = true;
        // The clock switched on in the main screen, with the analog view.
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.setDisplayMode(1);
        // The service is created and given one start command with flags 0 and start id 1; a second
        // of looper time lets its first tick add the windows and post the notification.
        service = Robolectric.buildService(OnLock_Service.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        service.destroy();
        // Ends the tick loop of this test's service.
        OnLock_Service.handler = null;
    }

    @Test
    public void statusButtonHidesAndShowsTheClock() {
        View panel = panel();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int stream = AudioManager.STREAM_MUSIC;
        // The volume label is "current/max" for the music stream; for example, a stream at 7 of 15
        // reads "7/15".
        assertEquals(audio.getStreamVolume(stream) + "/" + audio.getStreamMaxVolume(stream), text(panel, R.id.tvvolume));
        assertEquals("Hide", text(panel, R.id.tvstatus));
        assertTrue(shown(R.id.widgettextTime));

        // The status button hides both the time window and the dial's hands, and the reposted
        // notification then labels the button "Show".
        click(panel, R.id.statusbt);
        assertFalse(shown(R.id.widgettextTime));
        assertFalse(shown(R.id.imghands_hour));
        assertEquals("Show", text(panel(), R.id.tvstatus));

        click(panel(), R.id.statusbt);
        assertTrue(shown(R.id.widgettextTime));
        assertEquals("Hide", text(panel(), R.id.tvstatus));
    }

    @Test
    public void volumeButtonDoublePressTogglesTheDialWhenChosen() {
        // "Double press closes" chosen in the settings.
        zenbetro.settings.doubleClickClose = true;
        // The flag is set directly on the settings object without a save, so the running service
        // must read it from there.
        assertTrue(shown(R.id.imghands_hour));

        // A single press only opens the system's volume panel.
        click(panel(), R.id.widgetlayoutbg);
        assertTrue(shown(R.id.imghands_hour));
        // A second of clock time separates the single press from the next one, so the two are
        // never paired as a double press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Two presses within half a second hide the dial, two more show it again; the time stays.
        click(panel(), R.id.widgetlayoutbg);
        // Looper idle() runs due tasks without advancing Robolectric's clock, so back-to-back
        // clicks count as pressed at the same instant, well within the double-press window.
        click(panel(), R.id.widgetlayoutbg);
        assertFalse(shown(R.id.imghands_hour));
        assertTrue(shown(R.id.widgettextTime));
        click(panel(), R.id.widgetlayoutbg);
        click(panel(), R.id.widgetlayoutbg);
        assertTrue(shown(R.id.imghands_hour));
    }

    /** The custom view of the service's notification, as the notification shade shows it. */
    private View panel() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Exactly one notification must be posted; apply inflates its custom layout and attaches
        // each PendingIntent as a click listener.
        assertEquals(1, posted.size());
        return posted.get(0).contentView.apply(context, new FrameLayout(context));
    }

    private static String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    private static void click(View panel, int id) {
        // performClick returns true only when a listener is attached, so a button without a
        // PendingIntent fails here.
        assertTrue(panel.findViewById(id).performClick());
        // Delivers the sent intent and anything it posts at the current clock time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a window added to the WindowManager shows the view with the id. */
    private boolean shown(int id) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windows = Shadow.extract(wm);
        for (View window : windows.getViews()) {
            View view = window.findViewById(id);
            // Only the window root and the view itself are checked: a visible view in a hidden
            // window, or a hidden view in a shown window, counts as not shown.
            if (view != null && window.getVisibility() == View.VISIBLE && view.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
