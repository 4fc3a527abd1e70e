/*
 * Redraws the clock's outside displays from static state shared with the service and the widget
 * providers. update reads the running service and its calendar and redraws the floating clock. It
 * then sets the providers' flags from ClockSettings, clears forceUpdate, and redraws the widgets
 * only when needsRedraw is set. updateWidgets looks up the ids of both widget providers and passes
 * each list to its own drawer, optionally after dropping the layout caches.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWidgetProvider;
import com.zenbetro.ClockWidgetProviderHide;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

/**
 * Redraws what shows the time outside the app's screen: the floating clock on the service's tick,
 * and the home-screen widgets after a settings change.
 */
public final class WidgetUpdater {

    private WidgetUpdater() {
    }

    /**
     * The tick's redraw of the floating clock (time, date, hands, battery, volume) and of the
     * widgets that asked for it. The redrawn second is kept, so the tick redraws once per second
     * at most.
     */
    public static void update(Context context) {
        // instance is null while the service is not running; then only the forceUpdate reset and
        // the needsRedraw check below run.
        OnLock_Service service = OnLock_Service.instance;
        if (service != null) {
            OnLock_Service.controller.updateWidget(service);
            // The second is read from the calendar after the redraw, so it is the second just
            // drawn.
            OnLock_Service.lastDrawnSecond = OnLock_Service.calendar.get(java.util.Calendar.SECOND);
            // The clock always shows minutes; seconds when the second hand is drawn or the time
            // pattern keeps its seconds. The tick redraws that often.
            ClockSettings settings = zenbetro.settings;
            // secondMode 0 or 3 draws the second hand, and 0 or 2 lets the text show seconds. For
            // example, mode 2 with a time pattern containing 's' gives secondHand false and
            // textSeconds true, so widgetFlagB is true. Mode 1 always gives false.
            boolean secondHand = settings.secondMode == 0 || settings.secondMode == 3;
            boolean textSeconds = (settings.secondMode == 0 || settings.secondMode == 2)
                    && (settings.timePattern.indexOf('s') >= 0 || settings.datePattern.indexOf('s') >= 0);
            ClockWidgetProvider.widgetFlagB = secondHand || textSeconds;
            ClockWidgetProvider.widgetFlagC = true;
        }
        // Cleared whether or not the service runs, so one forced update lasts for a single call.
        OnLock_Service.forceUpdate = false;
        if (ClockWidgetProvider.needsRedraw) {
            updateWidgets(context);
        }
    }

    /** Draws both kinds of home-screen widget with the current settings and state. */
    public static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, ClockWidgetProvider.class));
        // Only a null result is skipped; an empty id array still reaches the drawer.
        if (ids != null) {
            BitmapLoader.updateWidgets(context, manager, ids);
        }
        // The hide widgets have their own provider class and their own drawer, so they are looked
        // up separately.
        int[] hideIds = manager.getAppWidgetIds(new ComponentName(context, ClockWidgetProviderHide.class));
        if (hideIds != null) {
            MiscUtils.updateWidgets(context, manager, hideIds);
        }
    }

    /**
     * As updateWidgets; full also drops the clock's cached text and dial bitmaps, for changes
     * that alter their size or look.
     */
    public static void updateWidgets(Context context, boolean full) {
        if (full) {
            // Clearing before the redraw makes the drawers rebuild the text and dial bitmaps with
            // the new settings instead of reusing stale ones.
            ClockLayout.clearCaches();
        }
        updateWidgets(context);
    }
}
