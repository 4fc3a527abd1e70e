/*
 * Runs the wallpaper service's engine through a surface change and visibility changes, then
 * advances Robolectric's main-looper clock second by second to see what each frame draws. The text
 * is read back from the shadow canvases of glyph cache entries, which keep every drawText call, so
 * checks look at the end of the accumulated string. setUp pins the system clock and static
 * settings before the service is created, and tearDown destroys the engine and then the service.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ClockEngine;
import unnamed.ClockSettings;
import unnamed.GlyphCacheEntry;

/**
 * J10: the live wallpaper's engine, driven as the system drives it: a surface, then visibility.
 * The app's packages are instrumented so that their clock is Robolectric's. The engine draws its
 * time text with the floating clock's text renderer (item 0), whose canvas the test reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenbetro", "unnamed"})
public final class LiveWallpaperTest {

    private ServiceController<ClockWallpaperService> service;
    private ClockEngine engine;

    @Before
    public void setUp() {
        // 10:08:30.000 on a fixed date, so the first frame draws 10:08:30 and each idled second
        // adds one.
        Calendar at = Calendar.getInstance();
        at.set(2024, Calendar.MARCH, 15, 10, 8, 30);
        at.set(Calendar.MILLISECOND, 0);
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis());
        // A fresh process: no clock service, nothing cached, first-run settings with a 24-hour
        // time.
        OnLock_Service.instance = null;
        ClockLayout.clearCaches();
        zenbetro.settings = new ClockSettings();
        // With settingsLoaded true, the engine uses these in-memory settings instead of reading a
        // file.
        zenbetro.settingsLoaded = true;
        zenbetro.settings.timePattern = "HH:mm:ss";
        service = Robolectric.buildService(ClockWallpaperService.class).create();
        engine = (ClockEngine) service.get().onCreateEngine();
        // The system's part: the wallpaper window gets a surface that may be drawn on.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        // A 320 by 470 surface is set before any visibility change.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 320, 470);
    }

    @After
    public void tearDown() {
        engine.onDestroy();
        service.destroy();
    }

    @Test
    public void visibleEngineDrawsTheTimeEachSecondAndStopsWhenHidden() {
        engine.onVisibilityChanged(true);
        // endsWith is used because drawnTime concatenates every frame, e.g. "10:08:30" then
        // "10:08:3010:08:31".
        assertTrue(drawnTime().endsWith("10:08:30"));
        assertTrue(ClockWallpaperService.enabled);

        // One virtual second of idling runs the next frame's callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawnTime().endsWith("10:08:31"));

        // A setting changed in the app shows on the next frame: seconds off, as the "Show
        // seconds" choice sets it.
        zenbetro.settings.secondMode = 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawnTime().endsWith("10:08"));

        // The built-in hour hand instead of the first-run one, pushed to the clock as the main
        // screen does after an edit (its caches dropped): the wallpaper's next frame loads it.
        zenbetro.settings.customHours = "";
        ClockLayout.clearCaches();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The shadow bitmap's description names the resource it was decoded from, so the suffix
        // shows which hour hand was loaded.
        assertTrue(shadowOf(OnLock_Service.hourHandBitmap).getDescription().endsWith("/okhours_hands"));

        // Hidden, it draws nothing more.
        engine.onVisibilityChanged(false);
        assertFalse(ClockWallpaperService.enabled);
        // Snapshot, then five idle seconds: an unchanged string means no frame drew text while
        // hidden.
        String before = drawnTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(before, drawnTime());
    }

    /** Everything drawn into the time text's bitmap so far, frame after frame. */
    private static String drawnTime() {
        StringBuilder drawn = new StringBuilder();
        for (GlyphCacheEntry entry : OnLock_Service.glyphCache) {
            // Only type 0 entries, the time text item, are read; other items' canvases would mix
            // in their own text.
            if (entry.type == 0) {
                ShadowLegacyCanvas canvas = Shadow.extract(entry.canvas);
                for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
                    drawn.append(canvas.getDrawnTextEvent(i).text);
                }
            }
        }
        return drawn.toString();
    }
}
