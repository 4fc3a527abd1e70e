/*
 * Handles broadcasts according to their action. The two revive actions reload settings and reapply
 * the service state. The home-key action schedules a follow-up broadcast to this receiver 30
 * seconds later and opens the main activity. Any other or missing action opens the fullscreen
 * clock. Shared state is carried by static flags on OnLock_Service and ClockWidgetProvider and by
 * zenbetro.settings.
 */
package com.zenbetro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import unnamed.ClockHelper;
import unnamed.NotificationHelper;
import unnamed.BitmapLoader;

public final class AlarmReceiver extends BroadcastReceiver {
    public static final int defaultRequestCode = 0;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Calling getClass throws NullPointerException at once if either argument is null.
        context.getClass();
        intent.getClass();
        String action = intent.getAction();
        if (action != null) {
            // The hash is only a quick filter; equals confirms each action, and a mismatch falls
            // through to the fullscreen path.
            int iHashCode = action.hashCode();
            if (iHashCode != -1013223652) {
                if (iHashCode != 768021906) {
                    if (iHashCode == 1629883350 && action.equals("com.zenbetro.revibeservice")) {
                        // The service state is reapplied only when both the screen flag and
                        // onZenbeTro are set; in every other case the notification is refreshed
                        // instead.
                        if (ClockWidgetProvider.screenOnFlag) {
                            ClockHelper.loadSettings(context);
                            if (zenbetro.settings.onZenbeTro) {
                                BitmapLoader.applyServiceState(context, true);
                                OnLock_Service.serviceRevived = true;
                                return;
                            }
                            NotificationHelper.updateNotification(context, false);
                        } else {
                            NotificationHelper.updateNotification(context, false);
                        }
                        return;
                    }
                } else if (action.equals("com.zenbetro.gogogohomekey")) {
                    // No branch accepts this action, so the fullscreen path runs when the alarm
                    // fires; reusing request code -583 means repeated presses replace a single
                    // alarm.
                    Intent safeAlarmIntent = new Intent("com.zenbetro.safealarm");
                    safeAlarmIntent.setClass(context, AlarmReceiver.class);
                    safeAlarmIntent.putExtra("requestCode", -583);
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, -583, safeAlarmIntent, 201326592);
                    long jCurrentTimeMillis = System.currentTimeMillis() + 30000;
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                    // Without exact-alarm permission, the inexact set lets the system delay
                    // delivery; type 0 is RTC_WAKEUP, so the trigger is wall-clock now plus 30000
                    // ms.
                    if (ClockHelper.canScheduleExactAlarms(context)) {
                        broadcast.getClass();
                        alarmManager.setExact(0, jCurrentTimeMillis, broadcast);
                    } else {
                        broadcast.getClass();
                        alarmManager.set(0, jCurrentTimeMillis, broadcast);
                    }
                    Intent homeIntent = new Intent();
                    homeIntent.setClass(context, zenbetro.class);
                    homeIntent.putExtra("Uniqid", "gogogohomekey");
                    // Includes FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity
                    // from a receiver.
                    homeIntent.addFlags(872415232);
                    context.startActivity(homeIntent);
                    return;
                }
            } else if (action.equals("com.zenbetro.revibeservice2")) {
                // Unlike the other revive action, this one skips the screen-flag and onZenbeTro
                // checks.
                ClockHelper.loadSettings(context);
                BitmapLoader.applyServiceState(context, true);
                OnLock_Service.serviceRestarted = true;
                return;
            }
        }
        // Any other (or missing) action opens the fullscreen clock
        OnLock_Service.fullscreenStarted = true;
        // Lockscreen settings are reloaded only when a file is named and the settings source is
        // not 1.
        if (zenbetro.settings.lockscreenFile.length() > 0) {
            if (zenbetro.settingsSource != 1) {
                zenbetro.settingsLoaded = false;
                ClockHelper.loadLockscreenSettings(context);
                ClockLayout.loadHandBitmaps(context);
                ClockLayout.refreshDial(context);
                ClockLayout.removeOverlays(false, true);
            }
        }
        Intent fullscreenIntent = new Intent();
        fullscreenIntent.setClass(context, CZenbetroFullscreen.class);
        fullscreenIntent.putExtra("fromservice", true);
        fullscreenIntent.addFlags(872415232);
        context.startActivity(fullscreenIntent);
    }
}
