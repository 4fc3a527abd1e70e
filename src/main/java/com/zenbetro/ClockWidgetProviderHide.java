/*
 * Drives the widget that shows or hides the clock's status display. A click either opens the app
 * or flips OnLock_Service.hidden through the service's shared controller, with extra start-up
 * steps when the service setting is off. The daily alarm logic mirrors ClockWidgetProvider, but
 * its PendingIntent targets this class. Because of that, the two providers keep separate alarms
 * even though both use request code 0. onUpdate passes drawing to MiscUtils.updateWidgets.
 */
package com.zenbetro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.ClockHelper;
import unnamed.MiscUtils;
import unnamed.ServiceStarter;

public final class ClockWidgetProviderHide extends AppWidgetProvider {

    public static boolean isUpdating;
    public static PendingIntent hideAlarmIntent; // midnight hide alarm intent
    /**
     * Set true on every click, including the button click that only opens the app.
     */
    public static boolean hideNeedsRedraw = true;

    public static ArrayList pendingHideWidgetIds;

    public static ArrayList hideIdList;

    /**
     * Only a null check on appWidgetIds; nothing is cleared for deleted widgets.
     */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        appWidgetIds.getClass();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {return;}
        // Exceptions from the base class's dispatch to onUpdate are swallowed, so the alarm below
        // is still re-armed.
        try {
            super.onReceive(context, intent);
        } catch (Exception ignored) {}

        String action = intent.getAction();
        if (MiscUtils.objectEquals(action, "android.appwidget.action.APPWIDGET_UPDATE")) {
            Intent updateIntent = new Intent(context, ClockWidgetProviderHide.class);
            updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] allIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, ClockWidgetProviderHide.class));
            updateIntent.putExtra("appWidgetIds", allIds);
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            int second = cal.get(Calendar.SECOND);
            // Example: at 23:59:59 this is 86399, which gives tomorrow's 00:00:01; the value is 0
            // only at exactly midnight.
            int secondsIntoDay = hour * 3600 + minute * 60 + second;
            if (secondsIntoDay >= 1) {
                cal.set(year, month, day + 1, 0, 0, 1); // next midnight offset by 1s
            } else {
                cal.set(year, month, day, 0, 0, 1); // today 00:00:01
            }
            Object alarmService = context.getSystemService("alarm");
            alarmService.getClass();
            AlarmManager alarmManager = (AlarmManager) alarmService;
            // Reusing request code 0 with FLAG_UPDATE_CURRENT yields one PendingIntent, and
            // setRepeating replaces its earlier alarm instead of adding a second one.
            hideAlarmIntent = PendingIntent.getBroadcast(context, 0, updateIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long triggerMs = cal.getTimeInMillis();
            PendingIntent hideAlarmPending = hideAlarmIntent;
            hideAlarmPending.getClass();
            // Type 0 is AlarmManager.RTC_WAKEUP, and 86400000 ms is 24 hours.
            alarmManager.setRepeating(0, triggerMs, 86400000L, hideAlarmPending);
            return;
        }
        if (MiscUtils.objectEquals(action, "android.appwidget.action.APPWIDGET_DISABLED")) {
            Object alarmService = context.getSystemService("alarm");
            alarmService.getClass();
            AlarmManager alarmManager = (AlarmManager) alarmService;
            // A process started since the alarm was set finds its PendingIntent again by the
            // same class, action and request code; without one there is nothing to cancel.
            if (hideAlarmIntent == null) {
                hideAlarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, ClockWidgetProviderHide.class).setAction("android.appwidget.action.APPWIDGET_UPDATE"),
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            }
            PendingIntent hideAlarmPending = hideAlarmIntent;
            if (hideAlarmPending == null) {return;}
            hideAlarmPending.cancel();
            PendingIntent hideAlarmPendingFinal = hideAlarmIntent;
            hideAlarmPendingFinal.getClass();
            alarmManager.cancel(hideAlarmPendingFinal);
            return;
        }
        // Any other intent must carry an action, or getClass() throws NullPointerException.
        action.getClass();
        if (action.startsWith("okopenthedoor")) {
            BaseBundle clickExtras = intent.getExtras();
            clickExtras.getClass();
            boolean bButton = clickExtras.getBoolean("bButton");

            hideNeedsRedraw = true;
            if (bButton) {
                Intent activityIntent = new Intent();
                activityIntent.setClass(context, zenbetro.class);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(activityIntent);
            } else {
                if (!zenbetro.settingsLoaded) {
                    ClockHelper.loadSettings(context);
                }
                if (!zenbetro.settings.onZenbeTro && OnLock_Service.hidden) {
                    // the service is off while hidden: switch it on before toggling
                    zenbetro.settings.setServiceEnabled(true);
                    // If starting the service fails, the failure is ignored and the controller
                    // calls below still run.
                    try {
                        Intent serviceIntent = new Intent(context, OnLock_Service.class);
                        serviceIntent.putExtra("isend", false);
                        ServiceStarter.start(context, serviceIntent);
                    } catch (Exception ignored) {}
                    ClockLayout controller = OnLock_Service.controller;
                    // Passes true as the first argument, where the toggle in ClockWidgetProvider
                    // passes false.
                    ClockLayout.removeOverlays(true, true);
                    controller.updateLockState();
                    OnLock_Service.lockUpdateCount++;
                    // OnLock_Service.hidden is read when this call is made, after the start-up
                    // steps, and its inverse becomes the new state.
                    controller.setStatusHidden(context, !OnLock_Service.hidden);
                } else {
                    OnLock_Service.controller.setStatusHidden(context, !OnLock_Service.hidden);
                }
                // Counted only for toggle clicks, never for the button that opens the app.
                zenbetro.widgetClicks++;
            }
        }
    }

    /**
     * Checks both arguments for null, then passes drawing to MiscUtils.updateWidgets.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        MiscUtils.updateWidgets(context, appWidgetManager, appWidgetIds);
    }
}
