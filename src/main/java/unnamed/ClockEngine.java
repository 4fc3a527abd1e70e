/*
 * Renders the clock onto the wallpaper surface and keeps it ticking. Visibility and surface
 * callbacks start or stop a self-reposting run loop on the main looper, removing pending posts
 * first so only one chain is queued; offset changes draw one extra frame. Each frame locks the
 * canvas, clears it black and calls drawClock, which builds bitmaps for dial, hands, time and
 * date, measures them as one vertical block, writes the fit scale to the service and places every
 * part through the service's transform and temp matrices. visible, ClockWallpaperService.enabled
 * and seenChanges are the state shared between these steps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWallpaperService;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * The live wallpaper's engine. It draws the clock with the floating clock's own bitmap code
 * (ClockLayout), once a second while the wallpaper is visible, and posts nothing while hidden.
 */
public final class ClockEngine extends WallpaperService.Engine implements Runnable {

    public final ClockWallpaperService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean visible;
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * The settings change count (ClockWallpaperService.frameDelay, raised by
     * ClockLayout.clearCaches) at the last frame; -1 makes the first frame load the hand bitmaps.
     */
    public int seenChanges = -1;

    public ClockEngine(ClockWallpaperService service) {
        service.super();
        this.service = service;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        // The service's tick reads this to update widgets every second only while the
        // wallpaper can be seen.
        ClockWallpaperService.enabled = visible;
        // Pending frames are dropped before run starts a new chain; without it each show would add
        // another once-a-second loop.
        handler.removeCallbacks(this);
        if (visible) {
            run();
        }
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        surfaceWidth = width;
        surfaceHeight = height;
        if (visible) {
            handler.removeCallbacks(this);
            run();
        }
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder holder) {
        // Clearing visible stops run from reposting and keeps onOffsetsChanged from drawing on a
        // surface that is gone.
        visible = false;
        ClockWallpaperService.enabled = false;
        handler.removeCallbacks(this);
        super.onSurfaceDestroyed(holder);
    }

    /**
     * Home screens that scroll the wallpaper report the shift in pixels; the clock moves with it.
     */
    @Override
    public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                                       int xPixelOffset, int yPixelOffset) {
        service.offsetX = xPixelOffset;
        service.offsetY = yPixelOffset;
        if (visible) {
            // One frame outside the loop; the one-second chain is left as it is.
            drawFrame();
        }
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacks(this);
        visible = false;
        ClockWallpaperService.enabled = false;
        super.onDestroy();
    }

    /**
     * One frame, then the next one at the start of the coming second.
     */
    @Override
    public final void run() {
        drawFrame();
        if (visible) {
            // Aligns frames to wall-clock seconds: at 12.250 s the delay is 750 ms, so the next
            // frame lands at 13.000 s. The plain clock is used here, not the timeAdjust-shifted
            // time.
            handler.postDelayed(this, 1000L - System.currentTimeMillis() % 1000L);
        }
    }

    public final void drawFrame() {
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            // lockCanvas returns null while the surface is not ready; the frame is skipped and
            // finally posts nothing.
            if (canvas == null) {
                return;
            }
            canvas.drawColor(Color.BLACK);
            drawClock(canvas);
        } catch (Exception ignored) {
            // A clock part that fails to render leaves a black frame rather than a dead engine.
        } finally {
            if (canvas != null) {
                // A locked canvas is unlocked and posted also after an exception in drawClock.
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Dial and hands on top, time and date below them, the whole block centred on the surface.
     * Sizes are the floating clock's own; the block is shrunk (scale, in percent) only when it
     * would not fit.
     */
    public final void drawClock(Canvas canvas) {
        if (!zenbetro.settingsLoaded) {
            ClockHelper.loadSettings(service);
        }
        // frameDelay serves as a change counter: any difference, including the first frame with
        // -1, reloads the hand bitmaps once.
        if (seenChanges != ClockWallpaperService.frameDelay) {
            seenChanges = ClockWallpaperService.frameDelay;
            ClockLayout.loadHandBitmaps(service);
        }
        ClockSettings settings = zenbetro.settings;
        // timeAdjust shifts the shown time in milliseconds; both the calendar and the formatted
        // texts use the shifted value.
        long now = System.currentTimeMillis() + settings.timeAdjust;
        Calendar calendar = Calendar.getInstance();
        // An empty id keeps the device's default zone for the hands.
        if (settings.timeZoneTopId.length() > 0) {
            calendar.setTimeZone(TimeZone.getTimeZone(settings.timeZoneTopId));
        }
        calendar.setTimeInMillis(now);

        Bitmap dial = null;
        Bitmap hourHand = null;
        Bitmap minuteHand = null;
        Bitmap secondHand = null;
        // displayMode 0 draws no dial, 2 no texts, any other value both.
        if (settings.displayMode != 0) {
            float seconds = calendar.get(Calendar.MILLISECOND) / 1000.0f + calendar.get(Calendar.SECOND);
            float minutes = calendar.get(Calendar.MINUTE) + seconds / 60.0f;
            // Fractional values make the hands sweep: at 3:30:00 hours is 3.5, so the hour hand
            // turns 3.5 / 12 * 360 = 105 degrees. Calendar.HOUR runs 0 to 11, so noon and midnight
            // read 0.
            float hours = calendar.get(Calendar.HOUR) + minutes / 60.0f;
            dial = ClockLayout.createDialBitmap(service, 0.0f, 3, 6, 0);
            hourHand = ClockLayout.createDialBitmap(service, hours / 12f * 360f, 0, 0, 0);
            minuteHand = ClockLayout.createDialBitmap(service, minutes / 60f * 360f, 1, 1, 0);
            // secondMode 0 and 3 draw the second hand, 1 and 3 drop seconds from the texts, so 3
            // does both and 2 neither.
            if (settings.secondMode == 0 || settings.secondMode == 3) {
                secondHand = ClockLayout.createDialBitmap(service, seconds / 60f * 360f, 2, 2, 0);
            }
        }

        // The texts follow the floating clock: the same patterns, seconds dropped the same way.
        String timePattern = settings.timePattern;
        String datePattern = settings.datePattern;
        if (settings.secondMode == 1 || settings.secondMode == 3) {
            // Removes each run of s or S together with any colons, spaces or dots before it, e.g.
            // "HH:mm:ss" becomes "HH:mm".
            Pattern seconds = Pattern.compile("[:\\s.]*[sS]+");
            timePattern = seconds.matcher(timePattern).replaceAll("").trim();
            datePattern = seconds.matcher(datePattern).replaceAll("").trim();
        }
        Locale locale;
        if (settings.forceEnglish) locale = Locale.ENGLISH;
        else if (settings.forceJapanese) locale = Locale.JAPANESE;
        else locale = Locale.getDefault();
        Bitmap time = null;
        Bitmap date = null;
        if (settings.displayMode != 2) {
            String timeText = ClockLayout.formatDate(timePattern, locale, settings.timeZoneTopId, now);
            String dateText = ClockLayout.formatDate(datePattern, locale, settings.timeZoneBottomId, now);
            if (timeText.length() > 0) {
                time = OnLock_Service.controller.renderItemBitmap(service, timeText, settings.timeSize, zenbetro.clockTextColor, 0);
            }
            if (dateText.length() > 0) {
                date = OnLock_Service.controller.renderItemBitmap(service, dateText, settings.size2, zenbetro.clockSecondaryColor, 1);
            }
        }

        int blockWidth = Math.max(widthOf(dial), Math.max(widthOf(time), widthOf(date)));
        int blockHeight = heightOf(dial) + heightOf(time) + heightOf(date);
        // Nothing to draw, or a surface size not yet reported by onSurfaceChanged; returning here
        // also keeps the divisions below from dividing by zero.
        if (blockWidth == 0 || blockHeight == 0 || surfaceWidth == 0 || surfaceHeight == 0) {
            return;
        }
        // Integer percent that fits both ways; e.g. a 1200 x 900 block on a 1080 x 2000 surface
        // gives min(90, 222) = 90, so the block is drawn at 0.9 and never enlarged past 100.
        int fit = Math.min(surfaceWidth * 100 / blockWidth, surfaceHeight * 100 / blockHeight);
        service.scale = Math.min(100, fit);
        float factor = service.scale / 100f;

        // transformMatrix places the block; tempMatrix places each part inside it.
        Matrix transform = service.transformMatrix;
        transform.setScale(factor, factor);
        // Centres the scaled block, then adds the wallpaper scroll offset; at 90 percent a 1200 px
        // block on 1080 px starts at left 0.
        transform.postTranslate((surfaceWidth - blockWidth * factor) / 2f + service.offsetX,
                (surfaceHeight - blockHeight * factor) / 2f + service.offsetY);
        int top = 0;
        if (dial != null) {
            float left = (blockWidth - dial.getWidth()) / 2f;
            // Hands are drawn at the dial's own position, after it, so the second hand lies on
            // top.
            drawPart(canvas, dial, left, top);
            drawPart(canvas, hourHand, left, top);
            drawPart(canvas, minuteHand, left, top);
            drawPart(canvas, secondHand, left, top);
            top += dial.getHeight();
        }
        if (time != null) {
            drawPart(canvas, time, (blockWidth - time.getWidth()) / 2f, top);
            top += time.getHeight();
        }
        if (date != null) {
            drawPart(canvas, date, (blockWidth - date.getWidth()) / 2f, top);
        }
    }

    public final void drawPart(Canvas canvas, Bitmap bitmap, float left, float top) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Matrix matrix = service.tempMatrix;
        // The part's place inside the block is set first and the block transform applied after, so
        // the offsets are scaled together with the bitmap.
        matrix.setTranslate(left, top);
        matrix.postConcat(service.transformMatrix);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    private static int widthOf(Bitmap bitmap) {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    private static int heightOf(Bitmap bitmap) {
        return bitmap != null ? bitmap.getHeight() : 0;
    }
}
