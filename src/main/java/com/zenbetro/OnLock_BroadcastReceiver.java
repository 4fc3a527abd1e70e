/*
 * Applies system and app broadcasts to the lock-screen clock, whose state OnLock_Service keeps in
 * static fields. A hide action, with its choice carried in extras, either shows the recent window
 * or sets, clears or toggles OnLock_Service.hidden through the shared ClockLayout controller.
 * Battery broadcasts update the cached level, charging state and temperature, redraw the battery
 * indicator and play a charge sound. Screen on and screen off switch between the normal and
 * lock-screen settings profiles, start the fullscreen activities on API 26 and later, and register
 * or remove the shake listener. Configuration changes attach a layout listener, and shutdown saves
 * the settings.
 */
package com.zenbetro;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.BackgroundTask;
import unnamed.BitmapLoader;
import unnamed.ClockHelper;
import unnamed.ClockSettings;
import unnamed.ClockView;
import unnamed.DelayedRunnable2;
import unnamed.DeviceChecker;
import unnamed.LayoutListener;
import unnamed.NotificationHelper;
import unnamed.SensorEventHandler;

public final class OnLock_BroadcastReceiver extends BroadcastReceiver {

    public static final int defaultHideFlag = 0;

    /**
     * This is an instance field, so the five-second temperature throttle only holds across
     * broadcasts delivered to the same receiver object. A new object starts at 0 and refreshes on
     * its first change.
     */
    public long lastTempCheckMillis;

    @Override
    public final void onReceive(Context context, Intent intent) {
        intent.getClass();
        String action = intent.getAction();
        if (action != null) {
            int hash = action.hashCode();
            // Entered only when the action equals one of the two hide literals; the hash
            // comparison picks which literal equals() is tested against.
            if (hash != -899877571 ? hash == 3202370 && action.equals("hide") : action.equals("com.oksoft.hide")) {
                long currentTime = System.currentTimeMillis();
                ClockLayout controller = OnLock_Service.controller;
                // A hide setting requested within the last 30 seconds is kept; otherwise it falls
                // back to the default. Clearing hideRequestTime makes each request count once:
                // with it at 0, the difference is the full current epoch time, so the next hide
                // resets the setting.
                if (currentTime - OnLock_Service.hideRequestTime >= 30000L) {
                    OnLock_Service.hideSetting = zenbetro.settings.defaultHideSetting;
                }
                OnLock_Service.hideRequestTime = 0L;
                if (intent.getExtras() != null) {
                    BaseBundle extras = intent.getExtras();
                    extras.getClass();
                    // Extras are checked in order: bRecentShow, then a non-zero nStatusHide, then
                    // hide. Each of these returns early; only when none applies is longClickHide
                    // stored and the shared steps below reached.
                    if (extras.getBoolean("bRecentShow", false)) {
                        controller.showRecentWindow();
                        return;
                    } else {
                        int statusHide = extras.getInt("nStatusHide", 0);
                        if (statusHide != 0) {
                            OnLock_Service firstService = OnLock_Service.instance;
                            if (firstService != null) {
                                // -1 toggles, 1 hides, and any other non-zero value clears the
                                // hidden state. Without a service instance nothing changes, yet
                                // the method still returns.
                                switch (statusHide) {
                                    case -1: // toggle the current state
                                        controller.setStatusHidden(firstService, !OnLock_Service.hidden);
                                        break;
                                    case 1:
                                        controller.setStatusHidden(firstService, true);
                                        break;
                                    default:
                                        controller.setStatusHidden(firstService, false);
                                        break;
                                }
                            }
                            return;
                        } else {
                            // -100 marks the extra as absent, because 0 is a real value here that
                            // clears the hidden state.
                            int hideMode = extras.getInt("hide", -100);
                            if (hideMode != -100) {
                                OnLock_Service firstService = OnLock_Service.instance;
                                if (firstService != null) {
                                    switch (hideMode) {
                                        case -1: // toggle the current state
                                            controller.setStatusHidden(firstService, !OnLock_Service.hidden);
                                            break;
                                        case 1:
                                            controller.setStatusHidden(firstService, true);
                                            break;
                                        default:
                                            controller.setStatusHidden(firstService, false);
                                            break;
                                    }
                                }
                                return;
                            } else {
                                ClockSettings settings = zenbetro.settings;
                                settings.longClickHide = extras.getInt("m_nLongclkHide", 0);
                            }
                        }
                    }
                }
                // Reached when there are no extras, or none of the three keys above: it records
                // the time and applies hideStatusAll. The switch below has no case for a hide
                // action.
                OnLock_Service.lastHideTime = System.currentTimeMillis();
                ClockLayout.updateViewVisibility(zenbetro.settings.hideStatusAll, false);
            }
        }
        action = intent.getAction();
        if (action != null) {
            switch (action) {
            case "android.intent.action.BATTERY_CHANGED": {
                // A missing level extra reads as 0. The indicator is refreshed only when the
                // battery setting is positive, and lastDrawnSecond is reset to -1 with each
                // refresh.
                int currentLevel = intent.getIntExtra("level", 0);
                if (OnLock_Service.batteryPercentLevel != (long) currentLevel) {
                    OnLock_Service.batteryPercentLevel = (long) currentLevel;
                    if (zenbetro.settings.battery > 0) {
                        ClockLayout.refreshBatteryIndicator();
                        OnLock_Service.lastDrawnSecond = -1;
                    }
                }
                // A missing status reads as -1, which counts as not charging.
                int currentStatus = intent.getIntExtra("status", -1);
                int currentTemp = intent.getIntExtra("temperature", 0);
                // 2 = charging, 5 = full
                boolean charging = currentStatus == 2 || currentStatus == 5;
                if (OnLock_Service.isCharging != charging) {
                    OnLock_Service.isCharging = charging;
                    // The sound plays only on the change into charging, not on every broadcast
                    // while plugged in. It also needs a sound pool and a sound id other than -1.
                    if (charging) {
                        SoundPool soundPool = OnLock_Service.soundPool;
                        if (soundPool != null && OnLock_Service.chargeSoundId != -1) {
                            Handler handler = OnLock_Service.mainHandler;
                            DelayedRunnable2 chargeSoundRunnable = OnLock_Service.chargeSoundRunnable;
                            // The pending runnable is removed and any playing stream stopped, so
                            // rapid plug events leave one sound and one delayed callback. Stream
                            // id 0 is what SoundPool.play returns on failure, so it is not
                            // stopped.
                            handler.removeCallbacks(chargeSoundRunnable);
                            int streamId = OnLock_Service.chargeStreamId;
                            if (streamId != 0) {
                                soundPool.stop(streamId);
                            }
                            // Plays at full volume on both channels, priority 1, no loop and
                            // normal rate, then re-posts the runnable 1000 ms later.
                            OnLock_Service.chargeStreamId = soundPool.play(OnLock_Service.chargeSoundId,
                                    1.0f, 1.0f, 1, 0, 1.0f);
                            handler.postDelayed(chargeSoundRunnable, 1000L);
                        }
                    }
                    if (zenbetro.settings.battery > 0) {
                        ClockLayout.refreshBatteryIndicator();
                        OnLock_Service.lastDrawnSecond = -1;
                    }
                }
                // The extra is in tenths of a degree Celsius. The stored value changes even when
                // the refresh is skipped, so a skipped change is not retried. Example: with
                // lastTempCheckMillis at 10000, a change at 13000 is stored but not drawn, and
                // drawing waits for a further change after 15000.
                if (OnLock_Service.batteryTemperature != (long) currentTemp) {
                    OnLock_Service.batteryTemperature = (long) currentTemp;
                    long currentTime = System.currentTimeMillis();
                    // refresh on temperature changes at most every 5 seconds
                    if (currentTime - lastTempCheckMillis > 5000L) {
                        lastTempCheckMillis = currentTime;
                        if (zenbetro.settings.batteryTemperature) {
                            ClockLayout.refreshBatteryIndicator();
                            OnLock_Service.lastDrawnSecond = -1;
                        }
                    }
                }

                break;
            }
            case "android.intent.action.CONFIGURATION_CHANGED": {
                // Work is posted to the main looper instead of running inline. The listener on the
                // time window is called after a later layout pass.
                new Handler(Looper.getMainLooper()).post(new DelayedRunnable2(this, (byte) 0));
                ClockView clockView = OnLock_Service.timeWindow;
                if (clockView != null) {
                    clockView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new LayoutListener(this, context, clockView)
                    );
                }
                break;
            }
            case "android.intent.action.ACTION_SHUTDOWN":
                // Writes the settings to settings.xml in the app's files directory before
                // power-off.
                ClockHelper.saveSettings(context.getFilesDir().toString(), "settings.xml", false);
                break;
            case "android.intent.action.SCREEN_ON": {
                KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                int sdkInt = Build.VERSION.SDK_INT;
                boolean keyguardLocked;
                if (sdkInt >= 28) {
                    keyguardLocked = keyguardManager.isKeyguardLocked(); // API 28+
                } else {
                    keyguardLocked = keyguardManager.inKeyguardRestrictedInputMode(); // before API 28
                }
                OnLock_Service.keyguardLocked = keyguardLocked;
                // On API 26 and later, screen on only starts CZenbetroFullscreen, and only while
                // the CZenbetroFullscreenDummy started at screen off still has an instance; the
                // window handling below runs on older releases.
                if (sdkInt >= 26) {
                    if (CZenbetroFullscreenDummy.instance != null) {
                        Intent fullscreenIntent = new Intent();
                        fullscreenIntent.setClass(context, CZenbetroFullscreen.class);
                        fullscreenIntent.putExtra("m_bFirstScreenOn", true);
                        fullscreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(fullscreenIntent);
                    }
                } else {
                    if (keyguardLocked) {
                        // A settingsSource of 1 skips both the hiding and the profile switch.
                        if (zenbetro.settingsSource != 1) {
                            if (OnLock_Service.timeWindow != null) {
                                OnLock_Service.timeWindow.setVisibility(View.INVISIBLE);
                            }
                            if (OnLock_Service.dateWindow != null) {
                                OnLock_Service.dateWindow.setVisibility(View.INVISIBLE);
                            }
                            if (OnLock_Service.batteryWindow != null) {
                                OnLock_Service.batteryWindow.setVisibility(View.INVISIBLE);
                            }
                            if (OnLock_Service.volumeWindow != null) {
                                OnLock_Service.volumeWindow.setVisibility(View.INVISIBLE);
                            }
                            if (OnLock_Service.dialWindow != null) {
                                OnLock_Service.dialWindow.setVisibility(View.INVISIBLE);
                            }
                        }
                        OnLock_Service.lockScreenActive = true;
                        if (zenbetro.settings.lockscreenFile.length() > 0
                                && zenbetro.settingsSource != 1) {
                            // The normal settings are first saved to settings.xml and marked
                            // unloaded; then the lock-screen profile is loaded, and the hands,
                            // dial and overlays are rebuilt from it.
                            String pathfile = context.getFilesDir().toString();
                            ClockHelper.saveSettings(pathfile, "settings.xml", false);
                            zenbetro.settingsLoaded = false;
                            ClockHelper.loadLockscreenSettings(context);
                            ClockLayout.loadHandBitmaps(context);
                            ClockLayout.refreshDial(context);
                            ClockLayout.removeOverlays(false, true);
                        } else {
                            // Without a lock-screen profile, the dial stays visible while the
                            // other four windows are hidden.
                            if (OnLock_Service.timeWindow != null) {
                                OnLock_Service.timeWindow.setVisibility(View.INVISIBLE);
                            }
                            if (OnLock_Service.dateWindow != null) {
                                OnLock_Service.dateWindow.setVisibility(View.INVISIBLE);
                            }
                            if (OnLock_Service.batteryWindow != null) {
                                OnLock_Service.batteryWindow.setVisibility(View.INVISIBLE);
                            }
                            if (OnLock_Service.volumeWindow != null) {
                                OnLock_Service.volumeWindow.setVisibility(View.INVISIBLE);
                            }
                            if (OnLock_Service.dialWindow != null) {
                                OnLock_Service.dialWindow.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                ClockWidgetProvider.screenOnFlag = true;
                // updateTask is created lazily and pending updates are cancelled; then run() is
                // called directly on the receiver's thread.
                if (OnLock_Service.updateTask == null) {
                    OnLock_Service.updateTask = new BackgroundTask((byte) 3);
                }
                ClockLayout.cancelPendingUpdate();
                BackgroundTask updateTask = OnLock_Service.updateTask;
                if (updateTask != null) {
                    updateTask.run();
                }
                // Unregistering first keeps a single registration of motionListener across
                // repeated screen-on events.
                if (zenbetro.settings.onShakeOn && OnLock_Service.sensorManager != null) {
                    OnLock_Service.sensorManager.unregisterListener(OnLock_Service.motionListener);
                    SensorManager sensorManager = OnLock_Service.sensorManager;
                    sensorManager.getClass();
                    SensorEventHandler sensorEventHandler = OnLock_Service.motionListener;
                    // 1 = accelerometer, 3 = normal delay
                    sensorManager.registerListener(sensorEventHandler, OnLock_Service.sensorManager.getDefaultSensor(1), 3);
                }
                break;
            }
            case "android.intent.action.SCREEN_OFF":
                // Only on API 26 and later, when DeviceChecker.isSupported() returns true. The
                // profile switch then happens at screen off, and the dummy activity started here
                // is what the next SCREEN_ON checks for.
                if ((Build.VERSION.SDK_INT >= 26) && DeviceChecker.isSupported()) {
                    OnLock_Service.lockScreenActive = true;
                    if (zenbetro.settings.lockscreenFile.length() > 0
                            && zenbetro.settingsSource != 1) {
                        String pathfile = context.getFilesDir().toString();
                        ClockHelper.saveSettings(pathfile, "settings.xml", false);
                        zenbetro.settingsLoaded = false;
                        ClockHelper.loadLockscreenSettings(context);
                        ClockLayout.loadHandBitmaps(context);
                        ClockLayout.refreshDial(context);
                        ClockLayout.removeOverlays(false, true);
                    }
                    Intent dummyIntent = new Intent();
                    dummyIntent.setClass(context, CZenbetroFullscreenDummy.class);
                    dummyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(dummyIntent);
                }
                // Runs on every screen off regardless of API level. The sensor listener is removed
                // even when onShakeOn is off.
                ClockWidgetProvider.screenOnFlag = false;
                // The keypad password is asked again for the next lock.
                OnLock_Service.userUnlocked = false;
                // Widgets are reset, pending updates cancelled and the notification updated with
                // false on every screen off.
                BitmapLoader.resetWidgets(context);
                ClockLayout.cancelPendingUpdate();
                NotificationHelper.updateNotification(context, false);
                if (OnLock_Service.sensorManager != null) {
                    OnLock_Service.sensorManager.unregisterListener(OnLock_Service.motionListener);
                }
                break;
            default:
                break;
            }
        }
    }
}
