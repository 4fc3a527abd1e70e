/*
 * Turns the on/off setting into service starts and stops and keeps the home-screen widgets and the
 * notification panel in step with it. Switching goes through applyServiceState, which either
 * starts OnLock_Service via ServiceStarter or calls startService to tear it down; both end by
 * raising ClockWidgetProvider.needsRedraw. updateWidgets clears that flag and redraws every
 * widget, raising it again for any widget that fails, and also rebuilds the panel views in
 * ClockWidgetProvider.remoteViews. The speech-service helpers stop and restart only touch its
 * notification and hand off to ClockHelper.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWidgetProvider;
import com.zenbetro.OnLock_Service;
import com.zenbetro.R;
import com.zenbetro.zenbetro;

/**
 * The service-control side of the on/off widget: it decodes the widget images, draws the widgets
 * and the notification panel that shares their layout, and switches the clock service on and off.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /** A drawable resource as a bitmap, for image views, widgets and the clock's drawing. */
    public static Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Switches the clock service off: its windows go, the service stops, and the widgets show the
     * off state on their next drawing. Called on the paths where the service setting is off.
     */
    public static void startService(Context context) {
        // The overlay windows belong to a live service instance, so they are taken down only when
        // one exists, before the service itself is stopped.
        if (OnLock_Service.instance != null) {
            ClockLayout.removeOverlays(true, true);
        }
        // stopService on a service that is not running just returns false; the catch covers any
        // exception the system throws for the stop.
        try {
            context.stopService(new Intent(context, OnLock_Service.class));
        } catch (Exception ignored) {
            // Not running.
        }
        // Set in every case, so the next widget pass draws the off image.
        ClockWidgetProvider.needsRedraw = true;
    }

    /** Starts the clock service (on true) or switches it off (on false). */
    public static void applyServiceState(Context context, boolean on) {
        if (!on) {
            startService(context);
            return;
        }
        Intent intent = new Intent(context, OnLock_Service.class);
        // Started with isend set to false; OnLock_Service reads the flag from the intent.
        intent.putExtra("isend", false);
        try {
            ServiceStarter.start(context, intent);
        } catch (Exception ignored) {
            // A start from the background can be refused; the next tick or widget tap retries.
        }
        // Raised even when the start was refused, so the widgets are drawn again from the
        // settings.
        ClockWidgetProvider.needsRedraw = true;
    }

    /** Redraws the notification panel after the clock's layout changed. */
    public static void refreshService(OnLock_Service service) {
        NotificationHelper.updateNotification(service, true);
    }

    /** The speech service ends for good: its notification goes with it. */
    public static void stop(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // 584 must equal the id the speech notification is posted under, or the cancel matches
            // nothing.
            manager.cancel(584);
        }
    }

    /**
     * The speech service was destroyed while it should stay alive: it is started again according
     * to the settings, after a second when delayed so the old instance is gone.
     */
    public static void restart(Context context, boolean delayed) {
        // Falls back to the given context when no application context is returned; the runnable,
        // possibly delayed, keeps only this one.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable start = new Runnable() {
            @Override
            public void run() {
                ClockHelper.toggleSpeakService(appContext);
            }
        };
        if (delayed) {
            // Posted to the main looper, so the start runs on the main thread one second later
            // whatever thread called restart.
            new Handler(Looper.getMainLooper()).postDelayed(start, 1000L);
        } else {
            start.run();
        }
    }

    /** After screen off the widgets are drawn afresh, so the next screen on shows current state. */
    public static void resetWidgets(Context context) {
        // Raised first so it stays set when getAppWidgetIds returns null; updateWidgets clears it
        // on a full pass.
        ClockWidgetProvider.needsRedraw = true;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, ClockWidgetProvider.class));
        if (ids != null) {
            updateWidgets(context, manager, ids);
        }
    }

    /**
     * Draws every on/off widget with the service state (clockchecko on, clockcheckx off) and its
     * two click targets, and builds ClockWidgetProvider.remoteViews, the notification's panel:
     * the volume icon, and the show/hide status, which name what a tap on them does.
     */
    public static void updateWidgets(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // Loads settings on demand, since onZenbeTro is read just below.
        if (!zenbetro.settingsLoaded) {
            ClockHelper.loadSettings(context);
        }
        boolean serviceOn = zenbetro.settings.onZenbeTro;
        // A widget that fails below marks the next pass to draw it again.
        ClockWidgetProvider.needsRedraw = false;
        for (int widgetId : appWidgetIds) {
            try {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.hellowidget_layout1);
                // The background colour is cleared to 0, transparent, so only the state bitmap
                // shows.
                views.setInt(R.id.widgetlayoutbg, "setBackgroundColor", 0);
                RemoteViewHelper.setBitmap(views, R.id.widgetlayoutbg,
                        loadBitmap(context, serviceOn ? R.drawable.clockchecko : R.drawable.clockcheckx));
                // Both targets of one widget share its widget id in the action and differ by
                // request code (their view id), so the tile and the button get separate
                // PendingIntents.
                views.setOnClickPendingIntent(R.id.widgetlayout,
                        createClickIntent(context, R.id.widgetlayout, widgetId, appWidgetIds, false));
                views.setOnClickPendingIntent(R.id.mybutton,
                        createClickIntent(context, R.id.mybutton, widgetId, appWidgetIds, true));
                manager.updateAppWidget(widgetId, views);
            } catch (Exception e) {
                ClockWidgetProvider.needsRedraw = true;
            }
        }
        // The panel is rebuilt even when appWidgetIds is empty; it uses the same layout but hides
        // the button and puts the volume icon where the state image goes.
        RemoteViews panel = new RemoteViews(context.getPackageName(), R.layout.hellowidget_layout1);
        RemoteViewHelper.setBitmap(panel, R.id.widgetlayoutbg, loadBitmap(context, volumeIcon(context)));
        panel.setTextViewText(R.id.tvstatus,
                ClockHelper.getStringResourceByName(context, OnLock_Service.hidden ? "Show" : "Hide"));
        panel.setViewVisibility(R.id.mybutton, View.GONE);
        ClockWidgetProvider.remoteViews = panel;
    }

    /** The volume icon for the stream the clock watches: off, low, middle or high. */
    private static int volumeIcon(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return R.drawable.volumeon;
        }
        int stream = ClockLayout.getVolumeStream();
        // Percent of the maximum, with the maximum floored at 1 to avoid dividing by zero; e.g. 5
        // of 15 gives 33, which is not below 33 and picks volumeon1, while 4 of 15 gives 26 and
        // picks volumeon.
        int percent = (int) (audioManager.getStreamVolume(stream) * 100.0f
                / Math.max(1, audioManager.getStreamMaxVolume(stream)));
        return percent == 0 ? R.drawable.volumeoff : percent < 33 ? R.drawable.volumeon
                : percent < 66 ? R.drawable.volumeon1 : R.drawable.volumeon2;
    }

    /**
     * A tap on an on/off widget: the tile (isButton false) switches the service, the button opens
     * the app. The widget id in the action keeps the intents of different widgets apart.
     */
    public static PendingIntent createClickIntent(Context context, int viewId, int widgetId, int[] appWidgetIds, boolean isButton) {
        Intent intent = new Intent(context, ClockWidgetProvider.class);
        intent.setAction("okopenthedoor" + widgetId);
        intent.putExtra("viewId", viewId);
        intent.putExtra("appWidgetIds", appWidgetIds);
        intent.putExtra("bButton", isButton);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so appWidgetIds
        // stays current after widgets are added; FLAG_IMMUTABLE keeps senders from changing it.
        return PendingIntent.getBroadcast(context, viewId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * True for null, empty or whitespace-only text, e.g. "  ".
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Usage access was requested in the system settings. The clock service's tick brings the app
     * back once it is granted.
     */
    public static void watchUsageAccess(Context context) {
        // Only raises OnLock_Service.permissionRequestId; nothing else happens here.
        OnLock_Service.permissionRequestId++;
    }

    // Library part (Guava futures): members only the bundled library code calls. They run nothing.

    public static <T> T completed(Object value) {
        return null;
    }

    public static <T> T transform(Object future, Object function, Object executor) {
        return null;
    }

    public static <T> T catching(Object future, Class<?> type, Object fallback, Object executor) {
        return null;
    }

    public static <T> T withTimeout(Object future, long time, java.util.concurrent.TimeUnit unit, Object scheduler) {
        return null;
    }
}
