/*
 * Robolectric tests drive OnLock_BroadcastReceiver with broadcasts against a running
 * OnLock_Service, and they judge the result by the windows that the service adds to the shadow
 * WindowManager. setUp resets the clock's static state, switches the clock on with a battery
 * window, starts the service and advances the clock one second so that the first tick gives the
 * windows their images. tearDown destroys the service and drops its handler. window() looks for a
 * visible window whose view with a given id shows a drawable, and shown() turns that into a yes or
 * no. drawnText() gets back the text drawn into a bitmap from the canvas that the glyph cache
 * keeps for it.
 */
package com.zenbetro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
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
 * J6: OnLock_BroadcastReceiver as the system and sister apps reach it, all by sendBroadcast: the
 * hide and shutdown broadcasts through its manifest entry, battery and configuration changes
 * through the instance the running clock service registers. The app's packages are instrumented
 * so that the clock's tick reads Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenbetro", "unnamed"})
public final class ShowHideBroadcastTest {

    private Context context;
    private ServiceController<OnLock_Service> service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The service's windows are overlays, which Android adds only with this permission
        // granted.
        ShadowSettings.setCanDrawOverlays(true);
        // Static caches and flags outlive a test, so cached layouts, the last minute and the
        // hidden flag are reset before the service starts.
        ClockLayout.clearCaches();
        OnLock_Service.lastMinute = -1;
        OnLock_Service.hidden = false;
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = true;
        // The clock switched on in the main screen, on two lines with its battery window.
        zenbetro.settings.setServiceEnabled(true);
        zenbetro.settings.setOneLine(false);
        zenbetro.settings.battery = 3;
        service = Robolectric.buildService(OnLock_Service.class).create().startCommand(0, 1);
        // window() counts only windows whose image view has a drawable, and the tick that sets
        // those drawables runs only once this second has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        service.destroy();
        // Ends the tick loop of this test's service.
        OnLock_Service.handler = null;
    }

    @Test
    public void hideBroadcastTogglesShowsAndHidesTheClock() {
        assertTrue(shown(R.id.widgettextTime));
        // hide 1 hides and 0 shows. Under either action name, -1 toggles, so the first -1 hides
        // and the second shows the clock again.
        send(new Intent("com.oksoft.hide").putExtra("hide", 1));
        assertFalse(shown(R.id.widgettextTime));
        send(new Intent("com.oksoft.hide").putExtra("hide", 0));
        assertTrue(shown(R.id.widgettextTime));
        send(new Intent("hide").putExtra("hide", -1));
        assertFalse(shown(R.id.widgettextTime));
        send(new Intent("hide").putExtra("hide", -1));
        assertTrue(shown(R.id.widgettextTime));
    }

    @Test
    public void batteryConfigurationAndShutdownBroadcasts() throws Exception {
        // Level and charging state reach the battery window within the second.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // The battery image is redrawn on the clock's tick, so a second passes before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView battery = (ImageView) window(R.id.widgettextVolume).findViewById(R.id.widgettextVolume);
        Bitmap bitmap = ((BitmapDrawable) battery.getDrawable()).getBitmap();
        // The text history is concatenated in drawing order, so endsWith checks the latest text
        // drawn.
        assertTrue(drawnText(bitmap).endsWith("57%"));
        String drawn = shadowOf(bitmap).getDescription();
        // The shadow bitmap's description records the drawables drawn into it; taking the last
        // "drawable/battery" entry checks the icon drawn most recently, and the description is the
        // failure message.
        assertTrue(drawn, drawn.substring(drawn.lastIndexOf("drawable/battery")).startsWith("drawable/batterycharge"));

        // A turn to landscape lays the windows out again for the new screen.
        WindowManager.LayoutParams before = new WindowManager.LayoutParams();
        // A copy is compared, so a relayout that changes the window's own params object still
        // shows a difference.
        before.copyFrom((WindowManager.LayoutParams) window(R.id.widgettextTime).getLayoutParams());
        RuntimeEnvironment.setQualifiers("+land");
        send(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        WindowManager.LayoutParams after = (WindowManager.LayoutParams) window(R.id.widgettextTime).getLayoutParams();
        // Joining x and y into one string fails only when the window has not moved on either axis.
        assertNotEquals(before.x + "," + before.y, after.x + "," + after.y);

        // Shutdown keeps the settings: the clock's switch is saved on.
        File saved = new File(context.getFilesDir(), "settings.xml");
        // Removed first, so the file read below can only come from the shutdown's save.
        saved.delete();
        send(new Intent(Intent.ACTION_SHUTDOWN));
        String xml = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        // setServiceEnabled(true) in setUp is stored under this element.
        assertTrue(xml, xml.contains("<m_bOnZenbeTro>true</m_bOnZenbeTro>"));
    }

    private void send(Intent intent) {
        context.sendBroadcast(intent);
        // Idling the main looper runs the receiver and any work it posts before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown window whose view with the id has an image. */
    private View window(int id) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windows = Shadow.extract(wm);
        // Views are searched in the order the window manager holds them, and the first match is
        // returned.
        for (View window : windows.getViews()) {
            View view = window.findViewById(id);
            if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                    && window.getVisibility() == View.VISIBLE && view.getVisibility() == View.VISIBLE) {
                return window;
            }
        }
        return null;
    }

    private boolean shown(int id) {
        return window(id) != null;
    }

    /** Every text drawn into the bitmap so far, read from the canvas that draws it. */
    private static String drawnText(Bitmap bitmap) {
        StringBuilder drawn = new StringBuilder();
        for (GlyphCacheEntry entry : OnLock_Service.glyphCache) {
            // Matched by identity, since each cache entry pairs one bitmap with the canvas that
            // draws into it.
            if (entry.bitmap == bitmap) {
                ShadowLegacyCanvas canvas = Shadow.extract(entry.canvas);
                for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
                    drawn.append(canvas.getDrawnTextEvent(i).text);
                }
            }
        }
        return drawn.toString();
    }
}
