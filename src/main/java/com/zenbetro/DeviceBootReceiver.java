package com.zenbetro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.TimeZone;

import unnamed.BitmapLoader;
import unnamed.ClockHelper;
import unnamed.MiscUtils;

/**
 * Restores the clock after the boot broadcasts BOOT_COMPLETED and QUICKBOOT_POWERON; every other
 * action is ignored.
 */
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
        ClockHelper.loadSettings(context);
        if (!zenbetro.clockSettings.serviceEnabled) {
            BitmapLoader.startService(context);
        } else {
            // The displayed time is now plus the user offset. Both calendars get the same instant,
            // and an empty zone id keeps a calendar's current zone.
            OnLock_Service.displayTimeMillis = System.currentTimeMillis() + zenbetro.clockSettings.timeOffsetMs;
            if (zenbetro.clockSettings.primaryTimeZoneId.length() > 0) {
                TimeZone timeZoneA = TimeZone.getTimeZone(zenbetro.clockSettings.primaryTimeZoneId);
                OnLock_Service.primaryCalendar.setTimeZone(timeZoneA);
            }
            OnLock_Service.primaryCalendar.setTimeInMillis(OnLock_Service.displayTimeMillis);
            if (zenbetro.clockSettings.secondaryTimeZoneId.length() > 0) {
                TimeZone timeZoneB = TimeZone.getTimeZone(zenbetro.clockSettings.secondaryTimeZoneId);
                OnLock_Service.secondaryCalendar.setTimeZone(timeZoneB);
            }
            OnLock_Service.secondaryCalendar.setTimeInMillis(OnLock_Service.displayTimeMillis);
            OnLock_Service.timeInitialized = true;
            BitmapLoader.applyServiceState(context, true);
        }
        // Runs whether or not the service is enabled.
        ClockHelper.toggleSpeakService(context);
    }
}
