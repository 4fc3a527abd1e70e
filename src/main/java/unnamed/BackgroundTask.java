/*
 * Runs one of several small jobs chosen by a one-byte kind; kind 3 is the repeating tick of the
 * lock-screen clock service. The tick reads and writes static fields of OnLock_Service and
 * zenbetro.settings. It turns pending request ids into activity launches once a permission holds,
 * tracks the foreground app, and times out touch, proximity and auto-hide states. It also redraws
 * hands and widgets when the minute, hour or date changes, then reposts itself on the service
 * handler. Kind 12 runs one ad visibility pass: it sorts tracked views into visible and
 * not-visible sets, queues requests on a one-at-a-time queue, clears the shared maps and refreshes
 * the stored device-lock state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Trace;
import android.provider.Settings;
import android.view.View;
import android.view.ViewParent;

import com.zenbetro.CZenbetroFullscreen;
import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWallpaperService;
import com.zenbetro.ClockWidgetProvider;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves every job, and kind picks which branch of run executes. Because
 * updateAlarmState reposts `this`, only an instance built with kind 3 keeps ticking.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run. Values 5, 8, 9 and 10 reach the default case and do nothing.
     */
    public final byte kind;

    /**
     * Shared instance whose run only increments CallCounter.count.
     */
    public static final BackgroundTask INCREMENT_ZERO = new BackgroundTask((byte) 0);
    /**
     * Behaves the same as INCREMENT_ZERO, because run gives kinds 0 and 1 identical bodies.
     */
    public static final BackgroundTask INCREMENT_ONE = new BackgroundTask((byte) 1);
    /**
     * Shared instance whose run writes one fixed debug line through AdLog.
     */
    public static final BackgroundTask PING_SB = new BackgroundTask((byte) 6);

    public BackgroundTask(byte kind) {
        this.kind = kind;
    }

    private final void emptyTaskB() {}

    private final void emptyTaskC() {}

    private final void emptyTaskD() {}

    private final void emptyTaskE() {}

    private final void emptyTaskF() {}

    /**
     * One tick of the service loop. Each block compares a stored timestamp, flag or id pair
     * against the current state and acts at most once per change, so no block depends on being
     * called at an exact moment. Blocks run in a fixed order: permission launches, foreground
     * tracking, timeouts, visibility refresh, unlock detection, then clock drawing. This lets a
     * changeCount bump made earlier in the same tick be picked up later in that tick.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.M)
    private final void updateAlarmState() {

        // The finally below reposts even when a block throws or the early return fires. The loop
        // therefore keeps going until the handler is cleared.
        try {

                    // With no live service there is no context for intents or system services. The
                    // tick is skipped but still rescheduled by the finally.
                    if (OnLock_Service.instance == null)
                        return;

                    // The icon reset happens once, on the first tick more than 3000 ms after
                    // resetTime was stored. Zeroing resetTime disarms the check; for example,
                    // stored at t=10000 it fires on the first tick after t=13000.
                    if (OnLock_Service.resetTime != 0 && System.currentTimeMillis() - OnLock_Service.resetTime > 3000) {

                        OnLock_Service.resetTime = 0;

                        if (OnLock_Service.onOffButton != null)
                            OnLock_Service.onOffButton.setIcon(0, -1);

                        if (OnLock_Service.colorButton != null)
                            OnLock_Service.colorButton.setIcon(0, -1);

                    }

                    // Fires on the first tick after modeResetTime has passed, so a time stored in
                    // the future acts as a deadline. Zeroing it makes the restore run once.
                    if (OnLock_Service.modeResetTime != 0 && System.currentTimeMillis() - OnLock_Service.modeResetTime > 0) {

                        OnLock_Service.modeResetTime = 0;

                        ClockLayout.setViewsVisibility(0);

                    }

                    // A differing id pair means an overlay request is still open. It is retried
                    // every tick until the overlay permission is granted, and then the activity
                    // opens once.
                    if (OnLock_Service.overlayHandledId != OnLock_Service.overlayRequestId) {

                        if (Settings.canDrawOverlays(OnLock_Service.instance)) {

                            Intent ir = new Intent();
                            ir.setClass(OnLock_Service.instance, zenbetro.class);
                            ir.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            OnLock_Service.instance.startActivity(ir);

                            // Copying the request id marks it handled, so this launch is not
                            // repeated until a new request id is issued.
                            OnLock_Service.overlayHandledId = OnLock_Service.overlayRequestId;

                        }

                    }

                    // Same one-shot pattern as the overlay request, but it waits until the app is
                    // exempt from battery optimisation.
                    if (OnLock_Service.batteryHandledId != OnLock_Service.batteryRequestId) {

                        PowerManager pm2 = (PowerManager) OnLock_Service.instance.getApplicationContext().getSystemService(Context.POWER_SERVICE);

                        if (pm2.isIgnoringBatteryOptimizations(OnLock_Service.instance.getApplicationContext().getPackageName())) {

                            Intent ir = new Intent();
                            ir.setClass(OnLock_Service.instance, zenbetro.class);
                            ir.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            OnLock_Service.instance.startActivity(ir);

                            OnLock_Service.batteryHandledId = OnLock_Service.batteryRequestId;

                        }

                    }

                    // Waits on ClockHelper.canScheduleExactAlarms and then reopens the main
                    // activity once for this request id.
                    if (OnLock_Service.permissionHandledId != OnLock_Service.permissionRequestId) {

                        boolean canScheduleExactAlarms = ClockHelper.canScheduleExactAlarms(OnLock_Service.instance);

                        if (canScheduleExactAlarms) {

                            Intent ir = new Intent();
                            ir.setClass(OnLock_Service.instance, zenbetro.class);
                            ir.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            OnLock_Service.instance.startActivity(ir);

                            OnLock_Service.permissionHandledId = OnLock_Service.permissionRequestId;

                        }

                    }

                    // Same gate as the block above, with the extra "bOnlyHome" so the activity can
                    // tell which request brought it back.
                    if (OnLock_Service.homeHandledId != OnLock_Service.homeRequestId) {

                        boolean canScheduleExactAlarms = ClockHelper.canScheduleExactAlarms(OnLock_Service.instance);

                        if (canScheduleExactAlarms) {

                            Intent ir = new Intent();
                            ir.setClass(OnLock_Service.instance, zenbetro.class);
                            ir.putExtra("bOnlyHome", true);
                            ir.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            OnLock_Service.instance.startActivity(ir);

                            OnLock_Service.homeHandledId = OnLock_Service.homeRequestId;

                        }

                    }

                    // Same gate again, tagged "bOnlyHomeClock" for the activity.
                    if (OnLock_Service.homeClockHandledId != OnLock_Service.homeClockRequestId) {

                        boolean canScheduleExactAlarms = ClockHelper.canScheduleExactAlarms(OnLock_Service.instance);

                        if (canScheduleExactAlarms) {

                            Intent ir = new Intent();
                            ir.setClass(OnLock_Service.instance, zenbetro.class);
                            ir.putExtra("bOnlyHomeClock", true);
                            ir.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            OnLock_Service.instance.startActivity(ir);

                            OnLock_Service.homeClockHandledId = OnLock_Service.homeClockRequestId;

                        }

                    }

                    // Below API 31 there is nothing to wait for, so the else branch closes the
                    // request at once without launching anything.
                    if (OnLock_Service.exactAlarmHandledId != OnLock_Service.exactAlarmRequestId) {

                        if (Build.VERSION.SDK_INT >= 31) {

                            boolean canScheduleExactAlarms = ClockHelper.canScheduleExactAlarms(OnLock_Service.instance);

                            if (canScheduleExactAlarms) {

                                Intent ir = new Intent();
                                ir.setClass(OnLock_Service.instance, zenbetro.class);
                                ir.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                ir.putExtra("bExactAlarm", true);
                                OnLock_Service.instance.startActivity(ir);

                                OnLock_Service.exactAlarmHandledId = OnLock_Service.exactAlarmRequestId;

                            }

                        } else {

                            // Closes the request on older platforms so the block is not checked
                            // again on later ticks.
                            OnLock_Service.exactAlarmHandledId = OnLock_Service.exactAlarmRequestId;

                        }

                    }

                    // Same API 31 gate as the exact-alarm block, but the launch carries no extra.
                    if (OnLock_Service.alarmHandledId != OnLock_Service.alarmRequestId) {

                        if (Build.VERSION.SDK_INT >= 31) {

                            boolean canScheduleExactAlarms = ClockHelper.canScheduleExactAlarms(OnLock_Service.instance);

                            if (canScheduleExactAlarms) {

                                Intent ir = new Intent();
                                ir.setClass(OnLock_Service.instance, zenbetro.class);
                                ir.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                OnLock_Service.instance.startActivity(ir);

                                OnLock_Service.alarmHandledId = OnLock_Service.alarmRequestId;

                            }

                        } else {

                            OnLock_Service.alarmHandledId = OnLock_Service.alarmRequestId;

                        }

                    }

                    // Foreground tracking runs only when some setting uses it, and at most once
                    // per 500 ms. With a 100 ms tick, that is about every fifth pass.
                    if ((zenbetro.settings.onlyHome || zenbetro.settings.onlyHomeClock || zenbetro.settings.appFilterEnabled || zenbetro.settings.clockMode == 5) && System.currentTimeMillis() - OnLock_Service.lastForegroundCheck > 500) {

                        // Stamped before the lookup, so a slow or failing lookup still counts
                        // toward the 500 ms throttle.
                        OnLock_Service.lastForegroundCheck = System.currentTimeMillis();

                        String strForeGroundPkg = ClockHelper.getForegroundAppPackage(OnLock_Service.instance);

                        // Empty or null results are ignored. The blocks below run only when the
                        // package differs from OnLock_Service.text.
                        if (strForeGroundPkg != null && strForeGroundPkg.length() > 0 && !Intrinsics.areEqual(OnLock_Service.text, strForeGroundPkg)) {

                            ClockLayout.setStatusText(strForeGroundPkg);

                            // notOnHome flips only on a real transition between home and non-home.
                            // Each flip bumps changeCount once, and later in the tick that makes
                            // the views refresh.
                            if (zenbetro.settings.onlyHome) {

                                if (Intrinsics.areEqual(ClockHelper.getHomePackage(OnLock_Service.instance), strForeGroundPkg)) {

                                    if (OnLock_Service.notOnHome) {

                                        OnLock_Service.notOnHome = false;

                                        OnLock_Service.changeCount++;

                                    }

                                } else {

                                    if (!OnLock_Service.notOnHome) {

                                        OnLock_Service.notOnHome = true;

                                        OnLock_Service.changeCount++;

                                    }

                                }

                            }

                            // Same transition tracking as above, but in a separate flag, so the
                            // clock-only setting can hide dial windows independently.
                            if (zenbetro.settings.onlyHomeClock) {

                                if (Intrinsics.areEqual(ClockHelper.getHomePackage(OnLock_Service.instance), strForeGroundPkg)) {

                                    if (OnLock_Service.notOnHomeClock) {

                                        OnLock_Service.notOnHomeClock = false;

                                        OnLock_Service.changeCount++;

                                    }

                                } else {

                                    if (!OnLock_Service.notOnHomeClock) {

                                        OnLock_Service.notOnHomeClock = true;

                                        OnLock_Service.changeCount++;

                                    }

                                }

                            }

                            // Unlocks when OnLock_Service.text matches an entry and locks
                            // otherwise. refreshOverlay runs only when the locked state actually
                            // changes.
                            if (zenbetro.settings.appFilterEnabled) {

                                boolean bFound = false;

                                for (int i = 0; i < zenbetro.settings.entries.size(); i++) {

                                    // Stops at the first match, so duplicate entries have no extra
                                    // effect.
                                    if (Intrinsics.areEqual(zenbetro.settings.entries.get(i), OnLock_Service.text)) {

                                        if (zenbetro.settings.locked) {

                                            zenbetro.settings.setLocked(false);

                                            OnLock_Service.controller.refreshOverlay();

                                        }

                                        bFound = true;

                                        break;

                                    }

                                }

                                // Reached with bFound false when no entry matched, including when
                                // the list is empty. An empty list therefore always locks.
                                if (!bFound && !zenbetro.settings.locked) {

                                    zenbetro.settings.setLocked(true);

                                    OnLock_Service.controller.refreshOverlay();

                                }

                            }

                        }

                    }

                    // The edge colour fades back once, more than 1000 ms after the touch, and only
                    // while locked.
                    if (OnLock_Service.edgeTouchTime != 0 && System.currentTimeMillis() - OnLock_Service.edgeTouchTime > 1000) {

                        // Zeroed first, so the fade runs once per touch even when the locked check
                        // below is false.
                        OnLock_Service.edgeTouchTime = 0;

                        // While unlocked, the edge colour and hour icons are left as they are.
                        if (zenbetro.settings.locked) {

                            ClockLayout.applyEdgeColor(OnLock_Service.instance, false);

                            if (OnLock_Service.hourHandItem != null)
                                OnLock_Service.hourHandItem.setIcon(0, -1);

                            if (OnLock_Service.hourHandItem != null)
                                OnLock_Service.hourHandItem.setIcon(43, -1);

                            if (OnLock_Service.hourOutlineItem != null)
                                OnLock_Service.hourOutlineItem.setIcon(0, -1);

                            if (OnLock_Service.hourOutlineItem != null)
                                OnLock_Service.hourOutlineItem.setIcon(43, -1);

                        }

                    }

                    // Comparing counters instead of using a flag means several bumps in one tick
                    // cause a single visibility refresh.
                    if (OnLock_Service.lastChangeCount != OnLock_Service.changeCount) {

                        OnLock_Service.lastChangeCount = OnLock_Service.changeCount;

                        ClockLayout.updateViewVisibility(zenbetro.settings.hideStatusAll, false);

                    }

                    // 0 means no proximity event and -1 means already handled. The branch waits
                    // until the sensor has reported near for more than 500 ms.
                    if (OnLock_Service.proximityTime != 0 && OnLock_Service.proximityTime != -1 && OnLock_Service.proximityNear && System.currentTimeMillis() - OnLock_Service.proximityTime > 500) {

                        // While locked with a zero delay, nothing happens and proximityTime is not
                        // set to -1. The check repeats on every tick while the sensor stays near.
                        if (!zenbetro.settings.locked || zenbetro.settings.proximityDelay > 0) {

                            // When wake-on-proximity is on and the screen is unlocked, the hide is
                            // delegated to the controller instead of locking or starting the
                            // auto-hide timer.
                            if (zenbetro.settings.proximityWake && !zenbetro.settings.locked) {

                                OnLock_Service.controller.scheduleHide();

                            } else {

                                if (zenbetro.settings.proximityDelay > 0) {

                                    if (zenbetro.settings.proximityLock) {

                                        if (OnLock_Service.instance != null) {

                                            ClockLayout.lock(0, OnLock_Service.instance, false);

                                        }

                                    } else {

                                        // Starts the auto-hide timer that the next block measures
                                        // against proximityDelay.
                                        OnLock_Service.autoHideTime = System.currentTimeMillis();

                                        ClockLayout.updateViewVisibility(zenbetro.settings.hideStatusAll, false);

                                    }

                                }

                            }

                            // -1 marks this near event as handled until the service stores a new
                            // timestamp.
                            OnLock_Service.proximityTime = -1;

                            OnLock_Service.proximityStart = 0;

                        }

                    }

                    // A delay of 100 or more turns auto-hide off, and a non-zero pauseTime holds
                    // it. For example, with delay 5 it fires on the first tick at least 5000 ms
                    // after autoHideTime.
                    if (zenbetro.settings.proximityDelay < 100 && OnLock_Service.pauseTime == 0 && OnLock_Service.autoHideTime != 0 && System.currentTimeMillis() - OnLock_Service.autoHideTime >= (zenbetro.settings.proximityDelay * 1000)) {

                        // Cleared before the icon resets, so the hide runs once per armed timer.
                        OnLock_Service.autoHideTime = 0;

                        if (OnLock_Service.hourHandItem != null)
                            OnLock_Service.hourHandItem.setIcon(0, -1);

                        if (OnLock_Service.minuteHandItem != null)
                            OnLock_Service.minuteHandItem.setIcon(0, -1);

                        if (OnLock_Service.hourHandItem2 != null)
                            OnLock_Service.hourHandItem2.setIcon(0, -1);

                        if (OnLock_Service.minuteHandItem2 != null)
                            OnLock_Service.minuteHandItem2.setIcon(0, -1);

                        if (OnLock_Service.hourOutlineItem != null)
                            OnLock_Service.hourOutlineItem.setIcon(0, -1);

                        if (OnLock_Service.minuteOutlineItem != null)
                            OnLock_Service.minuteOutlineItem.setIcon(0, -1);

                        if (OnLock_Service.hourOutlineItem2 != null)
                            OnLock_Service.hourOutlineItem2.setIcon(0, -1);

                        if (OnLock_Service.minuteOutlineItem2 != null)
                            OnLock_Service.minuteOutlineItem2.setIcon(0, -1);

                        // Reapplies visibility after every hand and outline icon has been reset,
                        // so views are refreshed with the new icons in place.
                        ClockLayout.updateViewVisibility(zenbetro.settings.hideStatusAll, false);

                    }

                    // Windows come back on the first tick more than 500 ms after restoreTime was
                    // set.
                    if (OnLock_Service.restoreTime != 0 && System.currentTimeMillis() - OnLock_Service.restoreTime > 500) {

                        OnLock_Service.restoreTime = 0;

                        //Show the holder views again.
                        if (OnLock_Service.timeWindow != null)
                            OnLock_Service.timeWindow.setVisibility(View.VISIBLE);

                        if (OnLock_Service.dateWindow != null)
                            OnLock_Service.dateWindow.setVisibility(View.VISIBLE);

                        if (OnLock_Service.batteryWindow != null)
                            OnLock_Service.batteryWindow.setVisibility(View.VISIBLE);

                        if (OnLock_Service.volumeWindow != null)
                            OnLock_Service.volumeWindow.setVisibility(View.VISIBLE);

                        if (OnLock_Service.progressWindow != null)
                            OnLock_Service.progressWindow.setVisibility(View.VISIBLE);

                        // Dial windows stay hidden when status is hidden for all or the foreground
                        // app is not home, matching the home-clock tracking above.
                        if (!zenbetro.settings.hideStatusAll && !OnLock_Service.notOnHomeClock) {

                            if (OnLock_Service.dialWindow != null)
                                OnLock_Service.dialWindow.setVisibility(View.VISIBLE);

                            if (OnLock_Service.secondDialWindow != null)
                                OnLock_Service.secondDialWindow.setVisibility(View.VISIBLE);

                        }

                    }

                    if (OnLock_Service.showFullscreen) {

                        // The one-shot flag is cleared before the checks, so a request rejected by
                        // the API level or FullscreenPolicy is dropped rather than retried.
                        OnLock_Service.showFullscreen = false;

                        if (Build.VERSION.SDK_INT >= 26) {

                            if (FullscreenPolicy.isAllowed()) {

                                OnLock_Service.fullscreenRequested = true;

                                // Lockscreen settings are reloaded, and the hands and dial
                                // rebuilt, only when a lockscreen file is named and settingsSource
                                // is not 1. Otherwise the current settings are kept.
                                if (zenbetro.settings.lockscreenFile.length() > 0 && zenbetro.settingsSource != 1) {

                                    zenbetro.settingsLoaded = false;

                                    ClockHelper.loadLockscreenSettings(OnLock_Service.instance);

                                    ClockLayout.loadHandBitmaps(OnLock_Service.instance);
                                    ClockLayout.refreshDial(OnLock_Service.instance);

                                    ClockLayout.removeOverlays(false, true);

                                }

                                // Single-top plus clear-top reuses a fullscreen activity that is
                                // already running instead of stacking a new one. New-task is
                                // needed because the start comes from a service context.
                                Intent ir = new Intent();

                                ir.setClass(OnLock_Service.instance, CZenbetroFullscreen.class);

                                ir.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                OnLock_Service.instance.startActivity(ir);

                            }

                        }

                    }

                    // Polled every tick until the keyguard is gone, then handled once.
                    if (OnLock_Service.waitForUnlock) {

                        KeyguardManager myKM = (KeyguardManager) OnLock_Service.instance.getSystemService(Context.KEYGUARD_SERVICE);

                        // isKeyguardLocked is used from API 28; older releases use the
                        // restricted-input check instead.
                        if (Build.VERSION.SDK_INT >= 28) {

                            OnLock_Service.keyguardLocked = myKM.isKeyguardLocked();

                        } else {

                            OnLock_Service.keyguardLocked = myKM.inKeyguardRestrictedInputMode();

                        }

                        if (!OnLock_Service.keyguardLocked) {

                            OnLock_Service.waitForUnlock = false;

                            // After the unlock, overlays are removed, the unlocked state is
                            // applied, and changeCount is bumped so the visibility refresh later
                            // in this tick runs.
                            ClockLayout.removeOverlays(true, true);

                            OnLock_Service.unlocked = true;

                            OnLock_Service.controller.updateLockState();

                            OnLock_Service.changeCount++;

                        }

                    }

                    // All clock drawing below runs only in locked mode.
                    if (OnLock_Service.controller.isLockedMode()) {

                        // Relaunches the fullscreen activity when its lock is suspended but not
                        // active, at most once every 5000 ms. A launch at t=2000 blocks the next
                        // one until after t=7000.
                        if (CZenbetroFullscreen.lockSuspended && !CZenbetroFullscreen.lockActive) {

                            long launchTime = System.currentTimeMillis();

                            if (launchTime - OnLock_Service.lastFullscreenLaunch > 5000) {

                                OnLock_Service.lastFullscreenLaunch = launchTime;

                                OnLock_Service.fullscreenRequested = true;

                                if (zenbetro.settings.lockscreenFile.length() > 0 && zenbetro.settingsSource != 1) {

                                    zenbetro.settingsLoaded = false;

                                    ClockHelper.loadLockscreenSettings(OnLock_Service.instance);

                                    ClockLayout.loadHandBitmaps(OnLock_Service.instance);
                                    ClockLayout.refreshDial(OnLock_Service.instance);

                                    ClockLayout.removeOverlays(false, true);

                                }

                                Intent ir = new Intent();

                                ir.setClass(OnLock_Service.instance, CZenbetroFullscreen.class);

                                // "fromservice" lets the fullscreen activity tell this relaunch
                                // apart from a user start.
                                ir.putExtra("fromservice", true);

                                ir.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                OnLock_Service.instance.startActivity(ir);

                            }

                        }

                        // timeAdjust is an offset in milliseconds added to the wall clock. Both
                        // calendars share this instant and differ only in time zone.
                        OnLock_Service.displayTime = System.currentTimeMillis() + zenbetro.settings.timeAdjust;

                        OnLock_Service.calendar.setTimeInMillis(OnLock_Service.displayTime);
                        OnLock_Service.secondCalendar.setTimeInMillis(OnLock_Service.displayTime);

                        // An empty zone id means the device default. Each calendar is set every
                        // tick, so a zone change in settings applies on the next pass.
                        if (zenbetro.settings.timeZoneAnalog1Id.length() > 0) {

                            OnLock_Service.calendar.setTimeZone(TimeZone.getTimeZone(zenbetro.settings.timeZoneAnalog1Id));

                        } else {

                            OnLock_Service.calendar.setTimeZone(TimeZone.getDefault());

                        }

                        // Second dial, resolved the same way as the first.
                        if (zenbetro.settings.timeZoneAnalog2Id.length() > 0) {

                            OnLock_Service.secondCalendar.setTimeZone(TimeZone.getTimeZone(zenbetro.settings.timeZoneAnalog2Id));

                        } else {

                            OnLock_Service.secondCalendar.setTimeZone(TimeZone.getDefault());

                        }

                        // The windows are shown and drawn once the time above is set, so the
                        // first pass does not draw the time 0.
                        OnLock_Service.controller.updateLockState();

                        boolean bDateChanged = false, bHourChanged = false, bMinuteChanged = false;

                        // Calendar.HOUR is 0 to 11, so the hour change below is detected each
                        // hour. No separate case exists for AM and PM.
                        int minuteRead = OnLock_Service.calendar.get(Calendar.MINUTE);

                        int hourRead = OnLock_Service.calendar.get(Calendar.HOUR);

                        int dayRead = OnLock_Service.calendar.get(Calendar.DAY_OF_WEEK);

                        int dateRead = OnLock_Service.calendar.get(Calendar.DATE);

                        // Day of week is checked along with day of month, so a change in either
                        // one rebuilds labels, caches, hand bitmaps and dial.
                        if (OnLock_Service.lastDate != dateRead || OnLock_Service.lastDay != dayRead) {

                            OnLock_Service.lastDate = dateRead;

                            OnLock_Service.lastDay = dayRead;

                            ClockLayout.clearLabel();

                            ClockLayout.clearCaches();

                            ClockLayout.loadHandBitmaps(OnLock_Service.instance);
                            ClockLayout.refreshDial(OnLock_Service.instance);

                            bDateChanged = true;

                        }

                        // Everything in this branch happens once per minute change, including the
                        // notification update and hand rotation.
                        if (minuteRead != OnLock_Service.lastMinute) {

                            NotificationHelper.updateNotification(OnLock_Service.instance, true);

                            // Dimming is requested only while unlocked and with a positive dim
                            // level.
                            if (zenbetro.settings.dimLevel > 0 && !zenbetro.settings.locked) {

                                OnLock_Service.dimRequested = true;

                                ClockLayout.applyEdgeColor(OnLock_Service.instance, false);

                            }

                            // Caches are cleared when the minute's digit count changes. For
                            // example, 9 to 10 goes from one digit to two, and 59 to 0 goes from
                            // two digits to one.
                            if (OnLock_Service.lastMinute < 10 && minuteRead >= 10 || minuteRead < 10 && OnLock_Service.lastMinute >= 10) {

                                //The minute changed its number of digits.

                                ClockLayout.clearCaches();

                            }

                            // An hour change is only checked inside a minute change. The hour
                            // always rolls over with minute 0, so no hour change is missed.
                            if (hourRead != OnLock_Service.lastHour) {

                                OnLock_Service.lastHour = hourRead;

                                OnLock_Service.hourChanged = true;

                                ClockLayout.clearCaches();

                                ClockLayout.updateNotification(OnLock_Service.instance);

                                bHourChanged = true;

                            }

                            ClockLayout.updateHandRotation();

                            // Stored after the digit comparison above, which needs the previous
                            // minute.
                            OnLock_Service.lastMinute = minuteRead;

                            bMinuteChanged = true;

                            ClockLayout.animateOverlays();

                        }

                        // Widget work is considered only on a date, hour or minute change, a
                        // forced update, or when a widget flag asks for it. With widgetFlagD, the
                        // update also requires status not hidden for all or the wallpaper service
                        // being enabled.
                        if (bDateChanged || bHourChanged || bMinuteChanged || ClockWidgetProvider.widgetFlagB || OnLock_Service.forceUpdate || (ClockWidgetProvider.widgetFlagD && (!zenbetro.settings.hideStatusAll || ClockWallpaperService.enabled))) {

                            if (zenbetro.settings.widgetMode != 0) {

                                // In per-second mode an update happens only when the second
                                // differs from lastDrawnSecond or an update is forced. Without
                                // secondsUpdates, every tick that reaches here updates.
                                if (ClockWidgetProvider.widgetFlagD) {

                                    if (zenbetro.settings.secondsUpdates) {

                                        if (OnLock_Service.calendar.get(Calendar.SECOND) != OnLock_Service.lastDrawnSecond || OnLock_Service.forceUpdate) {

                                            WidgetUpdater.update(OnLock_Service.instance);

                                        }

                                    } else {

                                        WidgetUpdater.update(OnLock_Service.instance);

                                    }

                                } else {

                                    // Outside widgetFlagD mode the widget is redrawn once per
                                    // minute.
                                    if (bMinuteChanged) {

                                        WidgetUpdater.update(OnLock_Service.instance);

                                    }

                                }

                            } else {

                                // In widget mode 0, widgetFlagB or forceUpdate redraws per second.
                                // widgetFlagC redraws per minute; otherwise only hour or date
                                // changes redraw.
                                if (ClockWidgetProvider.widgetFlagB || OnLock_Service.forceUpdate) {

                                    if (OnLock_Service.calendar.get(Calendar.SECOND) != OnLock_Service.lastDrawnSecond || OnLock_Service.forceUpdate) {

                                        WidgetUpdater.update(OnLock_Service.instance);

                                    }

                                } else {

                                    if (ClockWidgetProvider.widgetFlagC) {

                                        if (bMinuteChanged) {

                                            WidgetUpdater.update(OnLock_Service.instance);

                                        } else {

                                            OnLock_Service.calendar.get(Calendar.HOUR);

                                            if (bDateChanged || bHourChanged) {

                                                WidgetUpdater.update(OnLock_Service.instance);

                                            }

                                        }

                                    } else {

                                        OnLock_Service.calendar.get(Calendar.HOUR);

                                        if (bDateChanged || bHourChanged) {

                                            WidgetUpdater.update(OnLock_Service.instance);

                                        }

                                    }

                                }

                            }

                        }

                    }

        } finally {

                    // Reposting `this` keeps the loop alive at updateInterval. The loop ends only
                    // when the handler field is null at the end of a pass.
                    if (OnLock_Service.handler != null)
                        OnLock_Service.handler.postDelayed(this, OnLock_Service.updateInterval);

                }

    }

    /**
     * Runs the job picked by kind. Only kind 3 reschedules itself; every other kind runs once per
     * post.
     */
    @Override
    public final void run() {

        switch(kind) {
            // Kinds 0 and 1 have the same body and each adds one to the shared atomic counter.
            case 0:
                CallCounter.count.incrementAndGet();
                break;
            case 1: {
                CallCounter.count.incrementAndGet();
                break;
            }
            // The trace section opens before init and closes in finally, so it is closed even when
            // init throws. Init is skipped while no EmojiHolder instance exists.
            case 2: {
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiHolder.instance != null) {
                        EmojiHolder.get().init();
                    }
                } finally {
                    Trace.endSection();
                }
                break;
            }
            case 3:
                updateAlarmState();
                break;
            // If MD5 is not available, the exception is ignored and DigestHolder.digest is not
            // assigned by this call.
            case 4: {
                try {
                    DigestHolder.digest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException ignored) {
                } finally {
                    // Counting down in finally releases any thread waiting on the latch whether or
                    // not the digest was created.
                    DigestHolder.latch.countDown();
                }
                break;
            }
            case 6:
            {
                String entry = "Pinged SB successfully.";
                AdLog.debug(entry);
                break;
            }
            // Stops the looper of the current thread. The job must therefore be posted to a thread
            // that has a Looper, and it ends that thread's message loop.
            case 7: {
                Looper.myLooper().quit();
                break;
            }
            // One full ad visibility pass: classify tracked views, queue one request per
            // not-visible id and one for all visible ids, then clear the shared state and refresh
            // the device-lock flag. All the collections come from AdSessionData and are emptied
            // again at the end, so the pass expects to start with them empty.
            case 12:
            {
                AdSessionManager mgr = AdSessionManager.instance;
                AdSessionData data = mgr.data;
                HashSet<String> visibleIds = data.visibleIds;

                AdFactory factory = mgr.factory;
                AsyncHelper queue2 = mgr.factory.key2Helper;

                // Reset pending views
                mgr.pendingViews.clear();

                AdViewRegistry registry = AdViewRegistry.instance;
                Collection trackedReadonly = Collections.unmodifiableCollection(registry.trackedViews);

                for (Iterator iterator = trackedReadonly.iterator(); iterator.hasNext(); ) {
                    TrackedView entry = (TrackedView) iterator.next();
                }

                long time = System.nanoTime();

                HashMap<String, String> notVisibleReasons = data.notVisibleReasons;
                HashMap<View, ViewEntry> viewTrackers = data.viewTrackers;
                HashMap<View, String> viewToId = data.viewToId;
                HashSet<View> notVisibleIds = data.notVisibleIds;
                HashSet<String> pipIds = data.pipIds;
                HashSet<String> noAdIds = data.noAdIds;
                HashMap<String, View> idToView = data.idToView;

                // Iterate registered views
                AdViewRegistry registry2 = AdViewRegistry.instance;
                // With no registry, no view is classified and the pass goes straight to the
                // request stage with empty sets.
                if (registry2 != null) {
                    Collection<?> snapshot = Collections.unmodifiableCollection(registry2.trackedViews);
                    for (Iterator it = snapshot.iterator(); it.hasNext(); ) {
                        TrackedView current = (TrackedView) it.next();
                        View view = (View) current.viewRef.get();
                        String id = current.id;

                        // Inactive or closed sessions are skipped entirely and go into neither
                        // set.
                        if (current.active && !current.closed) {
                            // A view collected by the garbage collector is reported as "noAdView"
                            // without a view reference.
                            if (view != null) {
                                // Find the Activity
                                Activity activity = null;
                                // Unwraps ContextWrapper layers until an Activity is found. A view
                                // whose context chain has no Activity leaves activity null, and
                                // inPip stays false.
                                Context ctx = view.getContext();
                                while (ctx instanceof ContextWrapper) {
                                    if (ctx instanceof Activity) {
                                        activity = (Activity) ctx;
                                        break;
                                    }
                                    ctx = ((ContextWrapper) ctx).getBaseContext();
                                }
                                // Picture-in-picture ids are recorded, and the ancestor walk below
                                // is forced even when the focus cache alone would report
                                // "noWindowFocus".
                                boolean inPip = false;
                                if (activity != null) {
                                    inPip = activity.isInPictureInPictureMode();
                                }
                                if (inPip) {
                                    pipIds.add(id);
                                }

                                // Visibility checks
                                String reason;
                                // Not being attached to a window is decided first and skips both
                                // the focus cache and the ancestor walk.
                                if (!view.isAttachedToWindow()) {
                                    reason = "notAttached";
                                } else {
                                    // A view with window focus resets its cache entry. A view seen
                                    // for the first time without focus is stored as false, so in
                                    // this code the ancestor walk still runs for it.
                                    Boolean cached;
                                    WeakHashMap<View, Boolean> focusCache = data.focusCache;
                                    if (view.hasWindowFocus()) {
                                        focusCache.remove(view);
                                        cached = Boolean.FALSE;
                                    } else if (focusCache.containsKey(view)) {
                                        cached = focusCache.get(view);
                                    } else {
                                        cached = Boolean.FALSE;
                                        focusCache.put(view, cached);
                                    }
                                    // Walks from the view up through each View parent. The first
                                    // non-null reason from resolveReason wins, and the walk stops
                                    // at a parent that is not a View.
                                    if (!cached || inPip) {
                                        HashSet<View> checked = new HashSet<>();
                                        View curr = view;
                                        reason = null;

                                        while (curr != null) {
                                            String reason2 = StringSplitter.resolveReason(curr);
                                            if (reason2 != null) {
                                                reason = reason2;
                                                break;
                                            }
                                            checked.add(curr);
                                            ViewParent parent = curr.getParent();
                                            if (parent instanceof View) {
                                                curr = (View) parent;
                                            } else {
                                                curr = null;
                                            }
                                        }

                                        // Ancestors are recorded as not-visible ids only when the
                                        // whole chain passed; a chain stopped by a reason adds
                                        // nothing.
                                        if (reason == null) {
                                            notVisibleIds.addAll(checked);
                                        }
                                    } else {
                                        reason = "noWindowFocus";
                                    }
                                }

                                // Check passed
                                if (reason == null) {
                                    // A passing view is recorded both by id and by view, so the
                                    // listeners below can be linked to its id.
                                    visibleIds.add(id);
                                    viewToId.put(view, id);

                                    // Each listener's view gets a ViewEntry. A listener view
                                    // shared by several sessions gets one entry that collects all
                                    // their ids instead of being overwritten.
                                    ListenerSet listeners = current.listenerSet;
                                    Iterator it2 = listeners.listeners.iterator();
                                    while (it2.hasNext()) {
                                        ViewRef ref = (ViewRef) it2.next();
                                        View other = (View) ref.viewRef.get();
                                        if (other != null) {
                                            ViewEntry entry2 = viewTrackers.get(other);
                                            if (entry2 == null) {
                                                viewTrackers.put(other, new ViewEntry(ref, id));
                                            } else {
                                                entry2.ids.add(id);
                                            }
                                        }
                                    }
                                    // Skips the not-visible recording below for views that passed.
                                    continue;
                                }

                                // Views rejected only for missing window focus are left out of
                                // both sets and no request is sent for them in this pass.
                                if (reason != "noWindowFocus") {
                                    noAdIds.add(id);
                                    idToView.put(id, view);
                                    notVisibleReasons.put(id, reason);
                                }
                            } else {
                                noAdIds.add(id);
                                notVisibleReasons.put(id, "noAdView");
                            }
                        }
                    }
                }

                // Build requests

                AdConfig config = mgr.config;
                // All requests built in this pass share one timestamp.
                long timestamp = System.nanoTime();

                JsonSerializer serializer = config.serializer;
                // Each not-visible id gets its own JSON object and request holding only that id,
                // so one session's result is not merged with another's.
                if (noAdIds.size() > 0) {
                    for (String id : noAdIds) {
                        JSONObject json = serializer.createJson(null);
                        View view = idToView.get(id);
                        NodeFactory nodeFactory = config.nodeFactory;
                        String reason = notVisibleReasons.get(id);
                        // The view data with session id and reason is attached only when a reason
                        // was recorded. A failed put is logged and the rest of the JSON is still
                        // sent.
                        if (reason != null) {
                            JSONObject viewData = nodeFactory.createNode(view);
                            try {
                                viewData.put("adSessionId", id);
                            } catch (JSONException ex) {
                                RemoteViewHelper.logError("Error with setting ad session id", ex);
                            }
                            try {
                                viewData.put("notVisibleReason", reason);
                            } catch (JSONException ex) {
                                RemoteViewHelper.logError("Error with setting not visible reason", ex);
                            }
                            AdHelper.addSessionData(json, viewData);
                        }
                        AdHelper.sendSessionData(json);
                        HashSet<String> singleId = new HashSet<>();
                        singleId.add(id);
                        // Byte 0 marks this as a not-visible request; the visible request below
                        // uses 1.
                        SessionRequest request = new SessionRequest(factory, singleId, json, timestamp, (byte) 0);
                        request.queue = queue2;
                        // The queue runs one task at a time. The new request is appended, and a
                        // task is polled and started only when nothing is running, so the started
                        // task is the oldest waiting one, not necessarily this request.
                        ArrayDeque currentQueue = queue2.pending;
                        currentQueue.add(request);
                        boolean canRun = queue2.running == null;
                        if (canRun) {
                            SessionTask next = (SessionTask) currentQueue.poll();
                            queue2.running = next;
                            if (next != null) {
                                next.executeOnExecutor(queue2.executor);
                            }
                        }
                    }
                }

                // All visible ids share a single request built from the distinct root views. With
                // no visible id, an EmptyRequest is queued instead.
                if (visibleIds.size() > 0) {
                    JSONObject json = serializer.createJson(null);
                    ArrayList<View> visibleRoots = new ArrayList<>();
                    AdViewRegistry currentRegistry = AdViewRegistry.instance;
                    if (currentRegistry != null) {
                        // Capacity is twice the tracked count plus 3, sized so every root fits
                        // without resizing. Roots are compared by identity, so each window root is
                        // described once however many tracked views it holds.
                        Collection snapshot = Collections.unmodifiableCollection(currentRegistry.trackedViews);
                        int capacity = snapshot.size() * 2;
                        IdentityHashMap seen = new IdentityHashMap(capacity + 3);
                        for (Iterator it = snapshot.iterator(); it.hasNext(); ) {
                            TrackedView tracked = (TrackedView) it.next();
                            View view = (View) tracked.viewRef.get();
                            // Only views attached, shown, and without a fully transparent view on
                            // their parent chain contribute their root.
                            if (view != null && view.isAttachedToWindow() && view.isShown()) {
                                View node = view;
                                boolean invisible = false;
                                // The walk stops at the first ancestor with alpha exactly 0 or at
                                // the top of the chain. A partly transparent ancestor does not
                                // count as invisible.
                                while (!invisible && node != null) {
                                    if (node.getAlpha() == 0.0f) {
                                        invisible = true;
                                    }
                                    ViewParent parent = node.getParent();
                                    if (parent instanceof View) {
                                        node = (View) parent;
                                    } else {
                                        node = null;
                                    }
                                }
                                if (!invisible) {
                                    View root = view.getRootView();
                                    if (root != null && !seen.containsKey(root)) {
                                        seen.put(root, root);
                                        // Keep the roots ordered by z.
                                        float z = root.getZ();
                                        // Insertion sort on z, scanning back from the end while
                                        // the previous root is strictly higher. For example, with
                                        // roots at z 0 and 2, a new root at z 1 lands between
                                        // them; equal z keeps arrival order.
                                        int idx = visibleRoots.size();
                                        while (idx > 0) {
                                            float prevZ = ((View) visibleRoots.get(idx - 1)).getZ();
                                            if (!(prevZ > z)) break;
                                            idx--;
                                        }
                                        visibleRoots.add(idx, root);
                                    }
                                }
                            }
                        }
                    }

                    // Roots are described lowest z first into the one shared JSON object.
                    for (View root : visibleRoots) {
                        mgr.collectViewInfo(root, serializer.nodeFactory, json, false);
                    }
                    AdHelper.sendSessionData(json);
                    // The visible request receives the visibleIds set itself, which is cleared
                    // further down in this same pass.
                    SessionRequest request = new SessionRequest(factory, visibleIds, json, timestamp, (byte) 1);
                    request.queue = queue2;
                    ArrayDeque currentQueue = queue2.pending;
                    currentQueue.add(request);
                    boolean canRun = queue2.running == null;
                    if (canRun) {
                        SessionTask next = (SessionTask) currentQueue.poll();
                        queue2.running = next;
                        if (next != null) {
                            next.executeOnExecutor(queue2.executor);
                        }
                    }
                } else {
                    // Queued even when nothing is visible, so a request still follows every pass.
                    EmptyRequest request = new EmptyRequest(factory);
                    request.queue = queue2;
                    ArrayDeque currentQueue = queue2.pending;
                    currentQueue.add(request);
                    boolean canRun = queue2.running == null;
                    if (canRun) {
                        SessionTask next = (SessionTask) currentQueue.poll();
                        queue2.running = next;
                        if (next != null) {
                            next.executeOnExecutor(queue2.executor);
                        }
                    }
                }

                // Clean up

                viewToId.clear();
                // Every shared map and set is emptied, and dirty is reset, so the next pass starts
                // with no leftovers.
                viewTrackers.clear();
                idToView.clear();
                notVisibleIds.clear();
                visibleIds.clear();
                noAdIds.clear();
                notVisibleReasons.clear();
                data.dirty = false;
                pipIds.clear();
                long endTime = System.nanoTime();

                // flush is called once for each pending callback entry, and the entries themselves
                // are not read.
                ArrayList pending = mgr.pendingCallbacks;
                if (pending.size() > 0) {
                    Iterator it2 = pending.iterator();
                    while (it2.hasNext()) {
                        it2.next();
                        CallbackUtil.flush();
                    }
                }

                // Update the lock state
                LockStateMonitor lockMon = LockStateMonitor.instance;
                // The context is held weakly. If it has been collected, the lock state is neither
                // read nor reported.
                Context ctx0 = (Context)lockMon.contextRef.get();
                if (ctx0 != null) {
                    Object km = ctx0.getSystemService("keyguard");
                    KeyguardManager kgm = (KeyguardManager)km;
                    if (kgm != null) {
                        // The listener is notified with the new state first, and the stored flag
                        // is updated after the call.
                        boolean isLocked = kgm.isDeviceLocked();
                        lockMon.notifyLockState(lockMon.listener, isLocked);
                        lockMon.locked = isLocked;
                    }
                }

                break;
            }
            case 13:
            {

                // Without a handler nothing is posted. Otherwise the update runs as soon as
                // possible and the delayed runnable follows 200 ms later.
                if(AdSessionManager.handler != null) {
                    AdSessionManager.handler.post(AdSessionManager.updateRunnable);
                    AdSessionManager.handler.postDelayed(AdSessionManager.delayedRunnable, 200);
                }

                break;
            }
            case 11:
            {

                Point outPt = null;

                if(AdHelper.display != null)
                {
                    outPt = new Point(0, 0);
                    // Fills the point with the display's full real size, which getRealSize reports
                    // including areas the system decorations cover.
                    AdHelper.display.getDefaultDisplay().getRealSize(outPt);
                }

                // displaySize keeps its previous value when no display service is available.
                if(outPt != null)
                {
                    AdHelper.displaySize = outPt;
                }

            }
            // Kind 11 falls through to these cases and ends at the shared break.
            case 8:
            case 9:
            case 10:
            default:
                break;
        }
    }
}
