/*
 * Restores the clock after boot. For BOOT_COMPLETED or QUICKBOOT_POWERON it reloads the saved
 * settings, then either calls BitmapLoader.startService or seeds OnLock_Service's two calendars
 * with the adjusted time and applies the service state. In both cases it finishes with
 * ClockHelper.toggleSpeakService.
 */
package com.zenbetro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.TimeZone;

import unnamed.BitmapLoader;
import unnamed.ClockHelper;
import unnamed.MiscUtils;

public final class DeviceBootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {return;}
        String action = intent.getAction();
        if (!MiscUtils.objectEquals(action, "android.intent.action.BOOT_COMPLETED")) {
            action = intent.getAction();
            if (!MiscUtils.objectEquals(action, "android.intent.action.QUICKBOOT_POWERON")) {
                return;
            }
        }
        // Loaded unconditionally, with no zenbetro.settingsLoaded check.
        ClockHelper.loadSettings(context);
        if (!zenbetro.settings.onZenbeTro) {
            BitmapLoader.startService(context);
        } else {
            // The wall-clock time is shifted by timeAdjust milliseconds. Both calendars get this
            // same instant and differ only in time zone.
            OnLock_Service.displayTime = System.currentTimeMillis() + zenbetro.settings.timeAdjust;
            // An empty id keeps the calendar's current zone; TimeZone.getTimeZone falls back to
            // GMT for an unknown id.
            if (zenbetro.settings.timeZoneAnalog1Id.length() > 0) {
                TimeZone timeZoneA = TimeZone.getTimeZone(zenbetro.settings.timeZoneAnalog1Id);
                OnLock_Service.calendar.setTimeZone(timeZoneA);
            }
            OnLock_Service.calendar.setTimeInMillis(OnLock_Service.displayTime);
            if (zenbetro.settings.timeZoneAnalog2Id.length() > 0) {
                TimeZone timeZoneB = TimeZone.getTimeZone(zenbetro.settings.timeZoneAnalog2Id);
                OnLock_Service.secondCalendar.setTimeZone(timeZoneB);
            }
            OnLock_Service.secondCalendar.setTimeInMillis(OnLock_Service.displayTime);
            OnLock_Service.timeInitialized = true;
            BitmapLoader.applyServiceState(context, true);
        }
        ClockHelper.toggleSpeakService(context);
    }
}
