/*
 * Drives the clock widget: a daily alarm keeps its widgets updated, and a click either opens the
 * app or switches the lock-screen service on or off and then redraws every instance. On
 * APPWIDGET_UPDATE the base class first calls onUpdate, which passes drawing to
 * BitmapLoader.updateWidgets. onReceive then re-arms an alarm for 00:00:01 that sends the same
 * action every 24 hours, and APPWIDGET_DISABLED cancels it. The static fields hold process-wide
 * state that other classes read and write; OnLock_BroadcastReceiver, for example, sets
 * screenOnFlag on screen on and screen off.
 */
package com.zenbetro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.BaseBundle;
import android.provider.Settings;
import android.util.LruCache;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.BitmapLoader;
import unnamed.ClockHelper;
import unnamed.MiscUtils;
import unnamed.RemoteViewHelper;
import unnamed.ServiceStarter;

public final class ClockWidgetProvider extends AppWidgetProvider {

    /**
     * Set true on every widget click, and again whenever one widget's update throws in the click
     * branch.
     */
    public static boolean needsRedraw = true;
    /**
     * Starts true; OnLock_BroadcastReceiver sets it true on SCREEN_ON and false on SCREEN_OFF.
     */
    public static boolean screenOnFlag = true;
    public static boolean widgetEnabled;
    public static boolean widgetActive;
    public static boolean widgetInitialized;
    public static boolean widgetRefreshed;
    public static ArrayList widgetIdList;
    public static SimpleDateFormat timeFormat;
    public static PendingIntent alarmIntent; // midnight alarm intent
    public static Locale displayLocale;
    /**
     * An LruCache whose sizeOf is not overridden counts entries, so it holds at most 50 items
     * before it evicts the least recently used one.
     */
    public static final LruCache bitmapCache = new LruCache<>(50);
    public static final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    public static final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    public static final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    public static RemoteViews remoteViews; // cached RemoteViews
    /**
     * What the drawn widget content shows, so the service's tick refreshes widgets no more often
     * than needed: B seconds, C minutes, D content that changes on every pass.
     */
    public static boolean widgetFlagB;
    public static boolean widgetFlagC;
    public static boolean widgetFlagD;

    /**
     * Only checks appWidgetIds for null and throws NullPointerException if it is; no state is
     * cleared for deleted widgets.
     */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        appWidgetIds.getClass();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // When the intent carries widget ids, the base class turns APPWIDGET_UPDATE into an
        // onUpdate call before the branches below run. Drawing therefore happens there, and the
        // update branch here only schedules the alarm.
        super.onReceive(context, intent);
        intent.getClass();
        String action = intent.getAction();
        if (MiscUtils.objectEquals(action, "android.appwidget.action.APPWIDGET_UPDATE")) {
            // The alarm intent repeats this action for this provider with all current widget ids.
            // Each firing therefore comes back as a normal update that draws the widgets and
            // re-arms the alarm.
            Intent midnightIntent = new Intent(context, ClockWidgetProvider.class);
            midnightIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] allIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                new ComponentName(context, ClockWidgetProvider.class));
            midnightIntent.putExtra("appWidgetIds", allIds);
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            int second = cal.get(Calendar.SECOND);
            // Example: at 13:05:20 this is 13*3600+5*60+20 = 47120, so the alarm goes to 00:00:01
            // tomorrow; only at exactly 00:00:00 is it 0, and today's 00:00:01 is used. Calendar
            // is lenient by default, so day + 1 past a month's last day rolls into the next month.
            int secondsIntoDay = hour * 3600 + minute * 60 + second;
            if (secondsIntoDay >= 1) {
                cal.set(year, month, day + 1, 0, 0, 1); // schedule for next midnight offset by 1s
            } else {
                cal.set(year, month, day, 0, 0, 1); // schedule for today at 00:00:01
            }
            Object svcObj = context.getSystemService("alarm");
            svcObj.getClass();
            AlarmManager alarmManager = (AlarmManager) svcObj;
            // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent each time,
            // with fresh extras. setRepeating replaces any alarm already set for it, so repeated
            // updates keep one alarm instead of stacking them.
            alarmIntent = PendingIntent.getBroadcast(context, 0, midnightIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long triggerMs = cal.getTimeInMillis();
            PendingIntent pendingIntent = alarmIntent;
            pendingIntent.getClass();
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerMs, 86400000L, pendingIntent);
            return;
        }
        if (MiscUtils.objectEquals(action, "android.appwidget.action.APPWIDGET_DISABLED")) {
            Object svcObj = context.getSystemService("alarm");
            svcObj.getClass();
            AlarmManager alarmManager = (AlarmManager) svcObj;
            // A process started since the alarm was set finds its PendingIntent again by the
            // same class, action and request code.
            if (alarmIntent == null) {
                // FLAG_NO_CREATE returns null instead of creating a PendingIntent when none
                // matches, so nothing is cancelled if no alarm exists.
                alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, ClockWidgetProvider.class).setAction("android.appwidget.action.APPWIDGET_UPDATE"),
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            }
            if (alarmIntent != null) {
                PendingIntent pendingIntent = alarmIntent;
                pendingIntent.cancel();
                PendingIntent pendingIntent2 = alarmIntent;
                pendingIntent2.getClass();
                alarmManager.cancel(pendingIntent2);
                return;
            }
            return;
        }
        // Any other broadcast must carry an action; getClass() throws NullPointerException on a
        // null one.
        action.getClass();
        if (action.startsWith("okopenthedoor")) {
            BaseBundle clickExtras = intent.getExtras();
            clickExtras.getClass();
            boolean bButton = clickExtras.getBoolean("bButton");
            needsRedraw = true;
            // The button click opens the main activity and returns without toggling the service or
            // redrawing the widgets.
            if (bButton) {
                Intent activityIntent = new Intent();
                activityIntent.setClass(context, zenbetro.class);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(activityIntent);
                return;
            }
            // without the overlay permission open the app instead of toggling the service
            if (!Settings.canDrawOverlays(context)) {
                Intent activityIntent = new Intent();
                activityIntent.setClass(context, zenbetro.class);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(activityIntent);
                return;
            }
            try {
                // The service is started with isend false before the toggle; if starting it fails,
                // the failure is ignored and the toggle still goes ahead.
                Intent overlayIntent = new Intent(context, OnLock_Service.class);
                overlayIntent.putExtra("isend", false);
                ServiceStarter.start(context, overlayIntent);
            } catch (Exception ignored) {
            }
            if (!zenbetro.settingsLoaded) {
                ClockHelper.loadSettings(context);
            }

            // enabled is the inverse of the current flag, so each click flips the setting.
            boolean enabled = !zenbetro.settings.onZenbeTro;

            zenbetro.settings.setServiceEnabled(enabled);
            // This reads onZenbeTro after setServiceEnabled, so the branch follows the flag's new
            // value.
            if (!zenbetro.settings.onZenbeTro) {
                BitmapLoader.startService(context);
            } else {
                BitmapLoader.applyServiceState(context, true);
                ClockLayout controller = OnLock_Service.controller;
                ClockLayout.removeOverlays(false, true);
                controller.updateLockState();
                OnLock_Service.lockUpdateCount++;
            }
            // redraw every instance of this widget with the new state and click intents
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            widgetManager.getClass();
            ComponentName widgetComponent = new ComponentName(context,
                    ClockWidgetProvider.class);
            int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
            for (int widgetId : widgetIds) {
                AppWidgetManager widgetManagerInner = AppWidgetManager.getInstance(context);
                widgetManagerInner.getClass();
                try {
                    int layoutRes = R.layout.hellowidget_layout1;
                    String packageName = context.getPackageName();
                    // A fresh RemoteViews replaces the whole widget content. The background is
                    // cleared to transparent and its bitmap removed before the state image is set.
                    RemoteViews views = new RemoteViews(packageName, layoutRes);
                    views.setInt(R.id.widgetlayoutbg, "setBackgroundColor", 0x00000000);
                    views.setInt(R.id.widgetlayoutbg, "setBackgroundResource", android.R.color.transparent);
                    RemoteViewHelper.setBitmap(views, R.id.widgetlayoutbg, null);
                    if (zenbetro.settings.onZenbeTro) {
                        RemoteViewHelper.setBitmap(views, R.id.widgetlayoutbg,
                            BitmapLoader.loadBitmap(context, R.drawable.clockchecko));
                    } else {
                        RemoteViewHelper.setBitmap(views, R.id.widgetlayoutbg,
                            BitmapLoader.loadBitmap(context, R.drawable.clockcheckx));
                    }
                    // The layout and the button get separate click intents that differ only in the
                    // last argument: false for the layout, true for the button.
                    views.setOnClickPendingIntent(R.id.widgetlayout,
                        BitmapLoader.createClickIntent(context, R.id.widgetlayout, widgetId, widgetIds, false));
                    views.setOnClickPendingIntent(R.id.mybutton,
                        BitmapLoader.createClickIntent(context, R.id.mybutton, widgetId, widgetIds, true));
                    widgetManagerInner.updateAppWidget(widgetId, views);
                } catch (Exception updateException) {
                    needsRedraw = true;
                }
            }
            // Counted only on the toggling path; both paths that open the activity return before
            // this line.
            zenbetro.widgetClicks++;
        }
    }

    /**
     * Checks both arguments for null, then passes drawing of the given ids to
     * BitmapLoader.updateWidgets.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        BitmapLoader.updateWidgets(context, appWidgetManager, appWidgetIds);
    }
}
