/*
 * Runs one of many unrelated small actions, chosen by the taskType byte, against a target object
 * that each branch casts to the type it expects. The general constructor takes any type and
 * target, and the other two fix the type at 3 or 18. Several branches run again on their own: case
 * 14 reposts itself every 100 ms through the host's refreshHandler, case 2 every 2500 ms through
 * the fullscreen handler, and case 0 on each animation frame through the scrolled view. Cases 9,
 * 14 and 27 hand off to private helpers, and any type with no case of its own goes to the default
 * branch.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.zenbetro.CZenbetroFullscreen;
import com.zenbetro.ClockLayout;
import com.zenbetro.OnLock_Service;
import com.zenbetro.R;
import com.zenbetro.zenbetro;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

/**
 * An instance never changes after construction, so a task that reposts itself keeps the same type
 * and target on every pass.
 */
public final class SwitchTask implements Runnable {

    /**
     * Picks the branch in run(). Cases 0 to 28 are listed, and any other byte value, negative ones
     * included, reaches the default branch, which casts the target to DefaultTask.
     */
    public final byte taskType;
    /**
     * Each branch casts this to its own expected type, so a target that does not match the
     * taskType fails with a ClassCastException when run() reaches that branch.
     */
    public final Object target;

    // ── Case 14: clock UI refresh ──
    private void refreshClockState() {
        // This method is reposted with the same instance, so host is the same object on every pass
        // and the *Seen fields on it persist between passes.
        zenbetro host = (zenbetro) target;

        try {
            // Only pages 0, 8 and 9 have page-specific work here. Every other page goes straight
            // to the shared checks that follow.
            switch (host.currentPage) {
                case 0:
                    // The title blink runs on page 0 only while this settings flag is false. When
                    // it is true, the title keeps whatever colour it last had.
                    if (!zenbetro.settings.onZenbeTro) {
                        long now = System.currentTimeMillis();
                        long blinkStart = host.titleBlinkStart;
                        // Once more than 2000 ms have passed, the blink restarts, so each blink
                        // cycle lasts about 2000 ms.
                        if ((now - blinkStart) > 2000L) {
                            host.titleBlinkStart = System.currentTimeMillis();
                        }
                        long currentTime = System.currentTimeMillis();
                        long startTime = host.titleBlinkStart;
                        // sinceStart runs from 0 to about 2000. phase rises with it up to 1000 and
                        // then falls back, which gives a triangle wave. For example, sinceStart
                        // 500 and sinceStart 1500 both give phase 500 and elapsed 1000, and
                        // sinceStart 1000 gives the peak elapsed of 2000.
                        long sinceStart = currentTime - startTime;
                        long phase = sinceStart;
                        if (sinceStart > 1000L) phase = 2000L - sinceStart;
                        long elapsed;
                        elapsed = phase * 2;
                        // Doubling puts elapsed on the same 0 to 2000 scale as the blink cycle,
                        // and this cap keeps it from going past 2000.
                        if (elapsed > 2000L) {
                            elapsed = 2000L;
                        }
                        // Above this brightness only red pulses, with green and blue at 0.
                        // Otherwise red pulses on top of full green and blue.
                        if (zenbetro.menuBrightness > 364.79999999999995d) {
                            // The red channel is elapsed / 2000 * 255, truncated by the int cast.
                            // elapsed 1000 gives 127 (from 127.5) and elapsed 2000 gives 255.
                            host.titleHolder.a.setTextColor(Color.rgb((int) ((((float) elapsed) / 2000.0f) * 255.0f), 0, 0));
                        } else {
                            host.titleHolder.a.setTextColor(Color.rgb((int) ((((float) elapsed) / 2000.0f) * 255.0f), 255, 255));
                        }
                    }
                    break;

                case 8:
                    // timerChanged reaches a single drawTimeDisplay call and is then cleared, so it
                    // only affects the next pass that lands on case 8 or 9.
                    host.drawTimeDisplay(host.timeDisplay, 8, zenbetro.timerChanged);
                    zenbetro.timerChanged = false;
                    break;

                case 9:
                    host.drawTimeDisplay(host.timeDisplay, 9, zenbetro.timerChanged);
                    zenbetro.timerChanged = false;
                    break;
            }

            // The later blocks of this method set positionsChanged after this check has already
            // run. Their panel and widget refresh therefore happens here on the next pass, about
            // 100 ms later.
            if (zenbetro.positionsChanged) {
                zenbetro.positionsChanged = false;
                ClockLayout.clearCaches();
                OnLock_Service.controller.refreshAllWindows(true);
                WidgetUpdater.updateWidgets(host);
            }

            // These two calls run on every pass whatever the page, before any counter is checked.
            host.checkTimerEnd();
            host.updateViews();

            // Each block of this shape compares a shared change counter with the host's own seen
            // copy. It copies the counter before acting, so one bump gives exactly one call.
            // Several bumps between two passes give a single call, because only the latest value
            // is compared.
            if (host.updateCountSeen != zenbetro.updateCount) {
                host.updateCountSeen = zenbetro.updateCount;
                host.refreshSettings(false);
            }
            host.checkExactAlarmRow();

            if (zenbetro.previewChanges != host.previewChangesSeen) {
                host.previewChangesSeen = zenbetro.previewChanges;
                host.refreshPreview();
            }

            if (zenbetro.layoutVersion != host.layoutVersionSeen) {
                host.layoutVersionSeen = zenbetro.layoutVersion;
                host.refreshViews();
                host.updateStatus();
            }

            if (zenbetro.seek0Changes != host.seek0Seen) {
                host.seek0Seen = zenbetro.seek0Changes;
                host.applySeek0();
            }

            if (zenbetro.seek1Changes != host.seek1Seen) {
                host.seek1Seen = zenbetro.seek1Changes;
                host.applySeek1();
            }

            if (zenbetro.seek8Changes != host.seek8Seen) {
                host.seek8Seen = zenbetro.seek8Changes;
                host.applySeek8();
            }

            if (zenbetro.seek9Changes != host.seek9Seen) {
                host.seek9Seen = zenbetro.seek9Changes;
                host.applySeek9();
            }

            if (zenbetro.seek11Changes != host.seek11Seen) {
                host.seek11Seen = zenbetro.seek11Changes;
                host.applySeek11();
            }

            if (zenbetro.uiChanges != host.uiChangesSeen) {
                host.uiChangesSeen = zenbetro.uiChanges;
                host.refreshUi();
            }

            if (zenbetro.seek12Changes != host.seek12Seen) {
                host.seek12Seen = zenbetro.seek12Changes;
                host.applySeek12();
            }

            if (zenbetro.verticalShiftChanges != host.seek13Seen) {
                host.seek13Seen = zenbetro.verticalShiftChanges;
                host.applySeek13();
            }

            if (zenbetro.limitChanges != host.seek21Seen) {
                host.seek21Seen = zenbetro.limitChanges;
                host.applySeek21();
            }

            if (zenbetro.averageChanges != host.seek24Seen) {
                host.seek24Seen = zenbetro.averageChanges;
                host.applySeek24();
            }

            if (zenbetro.seek17Changes != host.seek17Seen) {
                host.seek17Seen = zenbetro.seek17Changes;
                host.applySeek17();
            }

            if (zenbetro.seek19Changes != host.seek19Seen) {
                host.seek19Seen = zenbetro.seek19Changes;
                host.applySeek19();
            }

            if (zenbetro.seek18Changes != host.seek18Seen) {
                host.seek18Seen = zenbetro.seek18Changes;
                host.applySeek18();
            }

            if (zenbetro.seek20Changes != host.seek20Seen) {
                host.seek20Seen = zenbetro.seek20Changes;
                host.applySeek20();
            }

            if (zenbetro.seek22Changes != host.seek22Seen) {
                host.seek22Seen = zenbetro.seek22Changes;
                host.applySeek22();
            }

            if (zenbetro.seek23Changes != host.seek23Seen) {
                host.seek23Seen = zenbetro.seek23Changes;
                host.applySeek23();
            }

            if (zenbetro.seek25Changes != host.seek25Seen) {
                host.seek25Seen = zenbetro.seek25Changes;
                host.applySeek25();
            }

            if (zenbetro.seek26Changes != host.seek26Seen) {
                host.seek26Seen = zenbetro.seek26Changes;
                host.applySeek26();
            }

            if (zenbetro.seek28Changes != host.seek28Seen) {
                host.seek28Seen = zenbetro.seek28Changes;
                host.applySeek28();
            }

            if (zenbetro.seek29Changes != host.seek29Seen) {
                host.seek29Seen = zenbetro.seek29Changes;
                host.applySeek29();
            }

            // refreshUi can run more than once in one pass, once for each of uiChanges,
            // rowChanges, toggleChanges, resetChanges and widgetClicks that changed since the last
            // pass.
            if (host.rowChangesSeen != zenbetro.rowChanges) {
                host.rowChangesSeen = zenbetro.rowChanges;
                host.refreshUi();
            }

            // The same verticalOffset feeds the picker, the bar and the row. A zero value sends
            // item code 25 to the row and any other value sends 24. A null row is skipped.
            if (zenbetro.verticalOffsetChanges != host.verticalOffsetSeen) {
                host.verticalOffsetSeen = zenbetro.verticalOffsetChanges;
                host.allPosYPicker.setValues(zenbetro.settings.verticalOffset);
                host.allPosYBar.setProgress(zenbetro.settings.verticalOffset);
                if (zenbetro.settings.verticalOffset == 0) {
                    ClockItem clockItem = host.allPosYItem;
                    if (clockItem != null) clockItem.setIcon(25, 0);
                } else {
                    ClockItem clockItem = host.allPosYItem;
                    if (clockItem != null) clockItem.setIcon(24, 0);
                }
                zenbetro.positionsChanged = true;
            }

            if (zenbetro.seek27Changes != host.seek27Seen) {
                host.seek27Seen = zenbetro.seek27Changes;
                host.applySeek27();
            }

            // While page 19 is shown, the scroll position held in restoreScrollY is applied again
            // on every pass. This stops once the view reports that position, or once 2000 ms have
            // passed since restoreScrollTime. A restoreScrollY of -1 means no restore is pending.
            if (host.currentPage == 19) {
                // Any change to the entries version reloads the list before updateViews runs
                // again, so that second updateViews call works on the reloaded list.
                if (host.entriesVersionSeen != zenbetro.entriesVersion) {
                    host.entriesVersionSeen = zenbetro.entriesVersion;
                    host.refreshAppList();
                }
                host.updateViews();

                // Example: restoreScrollY is 400 and restoreScrollTime is T. At T+100 the view
                // reports 0, so it is set to 400. On the next pass it reports 400, so both fields
                // are reset. If the view never reports 400, the reapplying stops at T+2000 without
                // resetting them.
                if (host.restoreScrollY != -1 && !(System.currentTimeMillis() - host.restoreScrollTime >= 2000L)) {
                    if (host.appListScroll.getScrollY() != host.restoreScrollY) {
                        host.appListScroll.setScrollY(host.restoreScrollY);
                    } else {
                        host.restoreScrollY = -1;
                        host.restoreScrollTime = 0L;
                    }
                }
            } else if (host.currentPage != 13) {
                // notificationWatchStart is a start time, and 0 means no watch is running. The
                // watch exists only for page 5 on API 33 and above. For up to 30 s, each pass
                // checks whether notifications have been enabled.
                if (host.currentPage == 5 && Build.VERSION.SDK_INT >= 33 && host.notificationWatchStart != 0L) {
                    // Example: a watch started at S is still checked at S+29,999. At S+30,000 or
                    // later, the else branch ends it.
                    if (System.currentTimeMillis() - host.notificationWatchStart < 30000L) {
                        NotificationManager notificationManager = (NotificationManager) host.getSystemService("notification");
                        if (!notificationManager.areNotificationsEnabled()) {
                            ClockItem clockItem = host.notificationRow;
                            // Visibility 0 is View.VISIBLE and 8 is View.GONE. The row is shown
                            // while notifications stay disabled and hidden as soon as they are
                            // enabled.
                            if (clockItem != null) clockItem.setVisibility(0);
                        } else {
                            ClockItem clockItem = host.notificationRow;
                            if (clockItem != null) clockItem.setVisibility(8);
                            // Bumping settingsVersion makes the widget block further down in this
                            // method run in this same pass.
                            zenbetro.settingsVersion++;
                            host.notificationWatchStart = 0L;
                        }
                    } else {
                        // After 30 s without notifications being enabled, the watch ends and the
                        // row keeps its last state.
                        host.notificationWatchStart = 0L;
                    }
                }
            } else {
                // toggleChanges is compared only while page 13 is shown. A change made on another
                // page is still caught the next time page 13 is shown, because the seen copy is
                // left behind until then.
                if (zenbetro.toggleChanges != host.toggleChangesSeen) {
                    host.toggleChangesSeen = zenbetro.toggleChanges;
                    host.refreshUi();
                }
            }

            if (zenbetro.statusChanges != host.statusChangesSeen) {
                host.statusChangesSeen = zenbetro.statusChanges;
                host.updateStatus();
            }

            // settingsVersion is a change counter. Any increment, including the one in the
            // notification watch above, triggers one widget and lock-screen refresh.
            if (host.settingsVersionSeen != zenbetro.settingsVersion) {
                host.settingsVersionSeen = zenbetro.settingsVersion;
                // Both calls refresh the widgets. When the settings flag is true, the extra true
                // argument is passed as well.
                if (!zenbetro.settings.onZenbeTro) {
                    WidgetUpdater.updateWidgets(host);
                } else {
                    WidgetUpdater.updateWidgets(host, true);
                }
                // The overlays are removed and refreshPending is set before the conditional
                // refresh below, so the pending flag is set on every settingsVersion change.
                OnLock_Service.controller.removeOverlays(true, true);
                OnLock_Service.refreshPending = true;
                // Skipped only when the clock is on, skipIdleRefresh is above 0, and the service is
                // stopped. Every other combination counts the refresh.
                if (!zenbetro.settings.onZenbeTro || zenbetro.settings.skipIdleRefresh <= 0 || !(zenbetro.settings.onZenbeTro && host.serviceStopped())) {
                    // widgetClicks is compared further down in this method, so refreshUi() runs
                    // later in this same pass.
                    zenbetro.widgetClicks++;
                    // refreshOverlay needs a live service instance, but refreshCount is
                    // incremented whether or not an instance exists.
                    if (OnLock_Service.instance != null) OnLock_Service.controller.refreshOverlay();
                    OnLock_Service.refreshCount++;
                }
                // uiChanges is compared near the top of this method, so refreshUi() runs on the
                // next pass and not this one.
                zenbetro.uiChanges++;
                // The status text is set only when both the holder and its text view exist. If
                // either is null, the new customStatus appears only on a later settingsVersion
                // change.
                ClockTextHolder clockTextHolder = zenbetro.statusTextHolder;
                if (clockTextHolder != null && clockTextHolder.a != null) {
                    clockTextHolder.a.setText(zenbetro.settings.customStatus);
                }
            }

            // In this block and the four that follow, the shown progress uses the landscape
            // positions only when both landscapePositions and screenInLandscape are true. A value
            // of 0 sends item code 25 and any other value sends 24. Each of these blocks sets
            // positionsChanged.
            if (host.volumeYSeen != zenbetro.volumeYChanges) {
                host.volumeYSeen = zenbetro.volumeYChanges;
                // Example: with landscapePositions true and screenInLandscape false, the portrait
                // value posYVolume is shown. Only when both are true is landPosYVolume used, and
                // the same choice is repeated for the bar and the item code.
                if (zenbetro.volumeYPicker != null) zenbetro.volumeYPicker.setValues(zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosYVolume : zenbetro.settings.posYVolume);
                if (zenbetro.volumeYBar != null) zenbetro.volumeYBar.setProgress(zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosYVolume : zenbetro.settings.posYVolume);
                if (zenbetro.volumeYItem != null) {
                    if ((zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosYVolume : zenbetro.settings.posYVolume) == 0) {
                        zenbetro.volumeYItem.setIcon(25, 0);
                    } else {
                        zenbetro.volumeYItem.setIcon(24, 0);
                    }
                }
                zenbetro.positionsChanged = true;
            }

            if (host.volumeXSeen != zenbetro.volumeXChanges) {
                host.volumeXSeen = zenbetro.volumeXChanges;
                if (zenbetro.volumeXPicker != null) zenbetro.volumeXPicker.setValues(zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosXVolume : zenbetro.settings.posXVolume);
                if (zenbetro.volumeXBar != null) zenbetro.volumeXBar.setProgress(zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosXVolume : zenbetro.settings.posXVolume);
                if (zenbetro.volumeXItem != null) {
                    if ((zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosXVolume : zenbetro.settings.posXVolume) == 0) {
                        zenbetro.volumeXItem.setIcon(25, 0);
                    } else {
                        zenbetro.volumeXItem.setIcon(24, 0);
                    }
                }
                zenbetro.positionsChanged = true;
            }

            if (host.progressYSeen != zenbetro.progressYChanges) {
                host.progressYSeen = zenbetro.progressYChanges;
                if (zenbetro.progressYPicker != null) zenbetro.progressYPicker.setValues(zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosYProgress : zenbetro.settings.posYProgress);
                if (zenbetro.progressYBar != null) zenbetro.progressYBar.setProgress(zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosYProgress : zenbetro.settings.posYProgress);
                if (zenbetro.progressYItem != null) {
                    if ((zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosYProgress : zenbetro.settings.posYProgress) == 0) {
                        zenbetro.progressYItem.setIcon(25, 0);
                    } else {
                        zenbetro.progressYItem.setIcon(24, 0);
                    }
                }
                zenbetro.positionsChanged = true;
            }

            if (host.progressXSeen != zenbetro.progressXChanges) {
                host.progressXSeen = zenbetro.progressXChanges;
                if (zenbetro.progressXPicker != null) zenbetro.progressXPicker.setValues(zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosXProgress : zenbetro.settings.posXProgress);
                if (zenbetro.progressXBar != null) zenbetro.progressXBar.setProgress(zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosXProgress : zenbetro.settings.posXProgress);
                if (zenbetro.progressXItem != null) {
                    if ((zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosXProgress : zenbetro.settings.posXProgress) == 0) {
                        zenbetro.progressXItem.setIcon(25, 0);
                    } else {
                        zenbetro.progressXItem.setIcon(24, 0);
                    }
                }
                zenbetro.positionsChanged = true;
            }

            if (host.analog2YSeen != zenbetro.analog2YChanges) {
                host.analog2YSeen = zenbetro.analog2YChanges;
                if (zenbetro.analog2YPicker != null) zenbetro.analog2YPicker.setValues(zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosYAnalog2 : zenbetro.settings.posYAnalog2);
                if (zenbetro.analog2YBar != null) zenbetro.analog2YBar.setProgress(zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosYAnalog2 : zenbetro.settings.posYAnalog2);
                if (zenbetro.analog2YItem != null) {
                    if ((zenbetro.settings.landscapePositions && zenbetro.screenInLandscape ? zenbetro.settings.landPosYAnalog2 : zenbetro.settings.posYAnalog2) == 0) {
                        zenbetro.analog2YItem.setIcon(25, 0);
                    } else {
                        zenbetro.analog2YItem.setIcon(24, 0);
                    }
                }
                zenbetro.positionsChanged = true;
            }

            // This block and the six after it call ClockHelper with no arguments. They do not set
            // positionsChanged themselves.
            if (host.analog2XSeen != zenbetro.analog2XChanges) {
                host.analog2XSeen = zenbetro.analog2XChanges;
                ClockHelper.refreshAnalog2PosX();
            }

            if (host.mainYSeen != zenbetro.mainYChanges) {
                host.mainYSeen = zenbetro.mainYChanges;
                ClockHelper.refreshAnalogPosY();
            }

            if (host.mainXSeen != zenbetro.mainXChanges) {
                host.mainXSeen = zenbetro.mainXChanges;
                ClockHelper.refreshAnalogPosX();
            }

            if (host.yChangeSeen != zenbetro.yChangeCount) {
                host.yChangeSeen = zenbetro.yChangeCount;
                ClockHelper.refreshTimePosY1();
            }

            if (host.xChangeSeen != zenbetro.xChangeCount) {
                host.xChangeSeen = zenbetro.xChangeCount;
                ClockHelper.refreshTimePosX1();
            }

            if (host.timePosY2Seen != zenbetro.timePosY2Changes) {
                host.timePosY2Seen = zenbetro.timePosY2Changes;
                ClockHelper.refreshTimePosY2();
            }

            if (host.timePosX2Seen != zenbetro.timePosX2Changes) {
                host.timePosX2Seen = zenbetro.timePosX2Changes;
                ClockHelper.refreshTimePosX2();
            }

            if (host.resetChangesSeen != zenbetro.resetChanges) {
                // refreshUi runs before applyThemeColors, so the theme colours are applied after
                // the UI refresh.
                host.resetChangesSeen = zenbetro.resetChanges;
                host.refreshUi();
                ClockHelper.applyThemeColors(host);
            }

            // The settingsVersion block above can bump widgetClicks, so this refresh can be set
            // off in the same pass.
            if (host.widgetClicksSeen != zenbetro.widgetClicks) {
                host.widgetClicksSeen = zenbetro.widgetClicks;
                host.refreshUi();
            }

            if (host.batteryXSeen != zenbetro.batteryXChanges) {
                host.batteryXSeen = zenbetro.batteryXChanges;
                ClockHelper.refreshBatteryPosX();
            }

            if (host.batteryYSeen != zenbetro.batteryYChanges) {
                host.batteryYSeen = zenbetro.batteryYChanges;
                ClockHelper.refreshBatteryPosY();
            }

            if (zenbetro.seek2Changes != host.seek2Seen) {
                host.seek2Seen = zenbetro.seek2Changes;
                host.applySeek2();
            }

            if (zenbetro.seek3Changes != host.seek3Seen) {
                host.seek3Seen = zenbetro.seek3Changes;
                host.applySeek3();
            }

            if (zenbetro.seek4Changes != host.seek4Seen) {
                host.seek4Seen = zenbetro.seek4Changes;
                host.applySeek4();
            }

            if (zenbetro.seek5Changes != host.seek5Seen) {
                host.seek5Seen = zenbetro.seek5Changes;
                host.applySeek5();
            }

            if (zenbetro.seek6Changes != host.seek6Seen) {
                host.seek6Seen = zenbetro.seek6Changes;
                host.applySeek6();
            }

            if (zenbetro.seek7Changes != host.seek7Seen) {
                host.seek7Seen = zenbetro.seek7Changes;
                host.applySeek7();
            }

            if (zenbetro.seek8Changes != host.seek8Seen) {
                host.seek8Seen = zenbetro.seek8Changes;
                host.applySeek8();
            }

            if (zenbetro.seek9Changes != host.seek9Seen) {
                host.seek9Seen = zenbetro.seek9Changes;
                host.applySeek9();
            }

            if (zenbetro.seek15Changes != host.seek15Seen) {
                host.seek15Seen = zenbetro.seek15Changes;
                host.applySeek15();
            }

            if (zenbetro.seek16Changes != host.seek16Seen) {
                host.seek16Seen = zenbetro.seek16Changes;
                host.applySeek16();
            }

            // layoutChanged is a flag, not a counter. Any number of sets between passes lead to
            // one refreshViews call, and it is cleared before that call.
            if (zenbetro.layoutChanged) {
                zenbetro.layoutChanged = false;
                host.refreshViews();
            }
        } finally {
            if (host.refreshHandler != null) {
                // The repost sits in finally, so the loop keeps going even when a step above
                // throws. Setting refreshHandler to null is the only way the shown code stops the
                // loop.
                host.refreshHandler.postDelayed(this, 100);
            }
        }
    }

    // ── Case 27: guarded task ──
    private void runGuardedSync() {
        // B works as a running flag under the lock on A. The first caller that finds it false sets
        // it and runs l(). Any caller that finds it true, from another thread or while l() is
        // still running, returns at once without running l().
        ExecutionGuard targetTask = (ExecutionGuard) target;
        // Testing and setting B inside one synchronized block means two threads can never both see
        // B as false and both go on to run l().
        synchronized (targetTask.A) {
            if (targetTask.B) {
                return;
            } else {
                targetTask.B = true;
            }
        }
        try {
            ((ExecutionGuard) target).l();
        } catch (Exception e) {
            ((ExecutionGuard) target).r.c(2023, -1L, e);
        }
        // B is cleared under the same lock on A, after l() ends, so the next call can run l()
        // again.
        synchronized (((ExecutionGuard) target).A) {
            ((ExecutionGuard) target).B = false;
        }
    }

    // ── Case 9: Room table invalidation check ──
    private void checkTableInvalidation() {
        RoomDatabaseHolder holder = (RoomDatabaseHolder) target;
        // The read lock from c.h is held for the whole log read and is released in finally, even
        // when the read throws.
        Lock lock = holder.c.h.readLock();
        Set<Integer> invalidatedTableIds = null;
        try {
            lock.lock();
            // All three must hold. a() must return true, d must still be true (compareAndSet
            // clears it in the same step, so two runs cannot both act on one pending flag), and
            // the database must not be in a transaction. If a() is false, d is not touched.
            if (holder.a() && holder.d.compareAndSet(true, false) && !((SQLiteDatabase) ((RoomDatabaseHolder)target).c.c.e().n).inTransaction()) {
                WorkDatabase db = ((RoomDatabaseHolder)target).c;
                // When f is set, the read is wrapped in a() before it and h() after it, with h()
                // in finally. l() runs only once the read has returned.
                if (db.f) {
                    SupportDatabase supportDb = db.c.e();
                    supportDb.a();
                    try {
                        invalidatedTableIds = readInvalidatedTableIds();
                        supportDb.l();
                    } finally {
                        supportDb.h();
                    }
                } else {
                    invalidatedTableIds = readInvalidatedTableIds();
                }
            }
        } catch (IllegalStateException | SQLiteException exception) {
            // If l() throws after the read, invalidatedTableIds already holds the ids, so they are
            // still delivered below.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception);
        } finally {
            lock.unlock();
        }

        // The result stays null when a condition above fails or the read throws, and it is empty
        // when no row is marked. Either way no observer is called.
        if (invalidatedTableIds == null || invalidatedTableIds.isEmpty()) {
            return;
        }

        // Each entry value in h is cast to fr and gets the same set of ids. The whole walk holds
        // the lock on h, so the entries of h cannot change mid-walk through code that also locks
        // h.
        synchronized (((RoomDatabaseHolder)target).h) {
            Iterator it = ((RoomDatabaseHolder)target).h.iterator();
            while (it.hasNext()) {
                fr wrapper = (fr) ((Map.Entry)it.next()).getValue();
                wrapper.notifyInvalidated(invalidatedTableIds);
            }
        }
    }

    /**
     * Collects the first column of every log row marked invalidated = 1. The HashSet drops
     * repeated ids. The cursor is closed in finally, even if reading a row throws. f.o() is called
     * only when at least one id was found.
     */
    public final HashSet<Integer> readInvalidatedTableIds() {
        HashSet<Integer> ids = new HashSet<>();
        SqlQuery query = new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", (byte)4);
        Cursor cursor = ((RoomDatabaseHolder)target).c.i(query);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!ids.isEmpty()) {
            ((RoomDatabaseHolder)target).f.o();
        }
        return ids;
    }

    /**
     * The only constructor that takes any type. The target must match what run() expects for that
     * type.
     */
    public SwitchTask(Object obj, byte taskType) {
        this.taskType = taskType;
        this.target = obj;
    }

    /**
     * Fixes the type at 3 and keeps holder as the target.
     */
    public SwitchTask(ByteHolder holder, int index) {
        this.taskType = 3;
        this.target = holder;
    }

    /**
     * Fixes the type at 18 and keeps host as the target.
     */
    public SwitchTask(ServiceOwner owner, ServiceHost host) {
        this.taskType = 18;
        this.target = host;
    }

    @Override
    public final void run() {
        // Each case returns right after its action, so control never falls into the next case.
        switch (taskType) {
            case 0:
                ScrollAnimator anim = (ScrollAnimator) target;
                ScrollView2 view = anim.o;
                ScrollState state = anim.m;

                // While z is true the scroll animation goes on. Each pass either scrolls and
                // reposts, or clears z, and once z is false the next run does nothing.
                if (anim.z) {
                    final boolean newAnimation = anim.x;
                    // When x is set, it is cleared and the state's timing is reset: d and e become
                    // now, f becomes -1 and g becomes 0.5f. Because f is -1, the time limit in the
                    // test below does not apply until f is set to a positive value.
                    if (newAnimation) {
                        anim.x = false;
                        state.d = AnimationUtils.currentAnimationTimeMillis();
                        state.f = -1;
                        state.e = state.d;
                        state.g = 0.5f;
                    }

                    // The pass goes on while f is not positive or the time has not passed f + h,
                    // and g() returns true. Once either fails, z is cleared and nothing is
                    // reposted.
                    if ((!(state.f > 0)
                              || !(AnimationUtils.currentAnimationTimeMillis()
                            > state.f + state.h))
                            && anim.g()) {
                        // When y is set, the view gets one ACTION_CANCEL event at (0, 0) and y is
                        // cleared. The event is recycled right after onTouchEvent returns.
                        if (anim.y) {
                            anim.y = false;
                            long now = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(now, now,
                                    MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }

                        if (state.e
                                == 0) {
                            throw new RuntimeException(
                                    "Cannot compute scroll delta before calling start()");
                        }

                        final long now = AnimationUtils.currentAnimationTimeMillis();
                        final float normalizedTime = state.a(now);
                        // This computes 4t - 4t², which is 0 at t = 0 and t = 1 and peaks at 1
                        // when t = 0.5. For example, t = 0.25 gives 1 - 0.25 = 0.75.
                        final float expoInterpolatedTime =
                                normalizedTime * 4 + -4 * normalizedTime * normalizedTime;
                        // e holds the time of the last compute, or of the reset, so the first
                        // delta after a reset is measured from the reset.
                        final long timePassedSinceLastCompute = now - state.e;
                        state.e = now;
                        // Example: 16 ms since the last compute, a factor of 0.75 and c = 10 give
                        // 120. The int cast truncates toward zero, so small products round down to
                        // no scroll.
                        final int delta =
                                (int) (timePassedSinceLastCompute * expoInterpolatedTime * state.c);
                        anim.B.scrollListBy(delta);

                        WeakHashMap weakHashMap = qf0.a;
                        // This reposts the same task for the next animation frame, which keeps the
                        // loop going until the test above fails.
                        view.postOnAnimation(this);
                    } else {
                        anim.z = false;
                    }
                }
                return;

            case 1:
                BottomSheetBehavior bottomSheetBehaviorCallback =
                        (BottomSheetBehavior) ((BottomSheetHolder) target).n;

                // k changes only from 2 to 0. Every other value is left as it is.
                if ((bottomSheetBehaviorCallback.k == 2)
                        && ((bottomSheetBehaviorCallback.k != 0))) {
                    bottomSheetBehaviorCallback.k = 0;
                }
                return;

            case 2:
                CZenbetroFullscreen zenbetroFullscreen = (CZenbetroFullscreen) target;
                try {
                    AudioManager audio = (AudioManager) zenbetroFullscreen.getSystemService("audio");
                    // getClass() throws a NullPointerException when the service is null. The
                    // finally block still reposts in that case.
                    audio.getClass();
                    // Mode 2 is AudioManager.MODE_IN_CALL. While it holds, the lock is turned off
                    // on every check.
                    if (audio.getMode() == 2) {
                        zenbetroFullscreen.setLockEnabled(false);
                    }
                } finally {
                    // The check repeats every 2500 ms while handler is non-null, even after an
                    // exception above.
                    if (zenbetroFullscreen.handler != null) {
                            zenbetroFullscreen.handler.postDelayed(this, 2500);
                    }
                }
                return;

            case 3:
                byte value = ((ByteHolder) target).a;
                return;

            case 4:
                try {
                    androidx.activity.a.f((androidx.activity.a) target);
                } catch (IllegalStateException exception) {
                    // Only this exact message is swallowed. A different or null message makes
                    // TextUtils.equals false, so the exception is rethrown.
                    if (!TextUtils.equals(exception.getMessage(),
                            "Can not perform this action after onSaveInstanceState")) {
                        throw exception;
                    }
                } catch (NullPointerException exception) {
                    // The same exact-match rule applies to this NullPointerException message. Any
                    // other NullPointerException is rethrown.
                    if (!TextUtils.equals(exception.getMessage(),
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw exception;
                    }
                }
                return;

            case 5:
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) target;
                String className = trackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // TextUtils.isEmpty is true for both null and "", so a missing class-name argument
                // ends in a failure result.
                if (TextUtils.isEmpty(className)) {
                    Logger.c().b(ConstraintTrackingWorker.w, "No worker to delegate to.");
                    trackingWorker.u.i(new FailureResult());
                } else {
                    trackingWorker.v = trackingWorker.getWorkerFactory().a(trackingWorker.getApplicationContext(), className, trackingWorker.r);
                    // The factory may return null for a name it cannot build, and that also ends
                    // in a failure result.
                    if (trackingWorker.v == null) {
                        Logger.c().a(ConstraintTrackingWorker.w, "No worker to delegate to.");
                        trackingWorker.u.i(new FailureResult());
                    } else {
                        // The WorkSpec is looked up by this worker's own id. With no matching
                        // spec, the result is a failure and no constraint check runs.
                        WorkSpec workSpec = WorkManagerHolder.b(trackingWorker.getApplicationContext()).c.n().j(trackingWorker.getId().toString());
                        if (workSpec == null) {
                            trackingWorker.u.i(new FailureResult());
                        } else {
                            ConstraintsTracker constraintTracker = new ConstraintsTracker(trackingWorker.getApplicationContext(), trackingWorker.getTaskExecutor(), trackingWorker);
                            constraintTracker.b(Collections.singletonList(workSpec));
                            // Constraints that are not met give a retry result, not a failure, and
                            // the delegate is never started.
                            if (!constraintTracker.a(trackingWorker.getId().toString())) {
                                Logger.c().a(ConstraintTrackingWorker.w, StringFormatter.k("Constraints not met for delegate ", className, ". Requesting retry."));
                                trackingWorker.u.i(new RetryResult());
                            } else {
                                Logger.c().a(ConstraintTrackingWorker.w, StringFormatter.j("Constraints met for delegate ", className));
                                try {
                                    ListenableFuture futureResult = trackingWorker.v.startWork();
                                    // The delegate's future gets a ResultCallback that runs on the
                                    // background executor, so this worker's result is set later
                                    // and not in this call.
                                    futureResult.c(new ResultCallback(trackingWorker, futureResult, (byte) 7, false), trackingWorker.getBackgroundExecutor());
                                } catch (Throwable throwable) {
                                    Throwable[] errors = new Throwable[]{throwable};
                                    Logger.c().a(ConstraintTrackingWorker.w, StringFormatter.k("Delegated worker ", className, " threw exception in startWork."), errors);
                                    // t is read under the lock on s. If it is true when startWork
                                    // throws, the result is a retry, and otherwise it is a
                                    // failure.
                                    synchronized (trackingWorker.s) {
                                        if (trackingWorker.t) {
                                            Logger.c().a(ConstraintTrackingWorker.w, "Constraints were unmet, Retrying.");
                                            trackingWorker.u.i(new RetryResult());
                                        } else {
                                            trackingWorker.u.i(new FailureResult());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;

            case 6:
                DismissHolder holder = (DismissHolder) target;
                // Passes m0 to the onDismiss of e0.
                holder.e0.onDismiss(holder.m0);
                return;

            case 7:
                ScrollView2 scrollView2 = (ScrollView2) target;
                // x is cleared before drawableStateChanged runs, so the state refresh happens with
                // x already null.
                scrollView2.x = null;
                scrollView2.drawableStateChanged();
                return;

            case 8:
                ((ViewModelHolder) target).y(true);
                return;

            case 9:
                checkTableInvalidation();
                return;

            case 10:
                Object newValue;
                androidx.lifecycle.b liveData = (androidx.lifecycle.b) target;
                // f is taken and reset to the static k in one locked step. Only the value in f at
                // this moment moves to e, and a value stored into f after the lock is released
                // waits for a later run.
                synchronized (liveData.a) {
                    newValue = liveData.f;
                    liveData.f = androidx.lifecycle.b.k;
                }
                androidx.lifecycle.b.a("setValue");
                // g is bumped before e is replaced, and then c(null) runs with the new e in place.
                liveData.g++;
                liveData.e = newValue;
                liveData.c(null);
                return;

            case 11:
                SearchView$SearchAutoComplete searchAutoComplete = (SearchView$SearchAutoComplete) target;
                // The soft keyboard is requested only when r is set, with flags 0, and r is then
                // cleared, so one request gives at most one show.
                if (searchAutoComplete.r) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method"))
                            .showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.r = false;
                }
                return;

            case 12:
                ActionMenuView actionMenuView = ((Toolbar) target).m;
                // l() is called only when both the toolbar's m and that view's F are non-null.
                // Otherwise nothing happens.
                if (actionMenuView != null) {
                    m1 toolbarActionMenuPresenter = actionMenuView.F;
                    if (toolbarActionMenuPresenter != null) {
                        toolbarActionMenuPresenter.l();
                    }
                }
                return;

            case 13:
                Worker worker = (Worker) target;
                try {
                    // The doWork result goes to r.i. Any Throwable, Errors included, goes to r.j,
                    // so run() itself does not throw here.
                    WorkResult result = worker.doWork();
                    worker.r.i(result);
                } catch (Throwable throwable) {
                    worker.r.j(throwable);
                }
                return;

            case 14:
                refreshClockState();
                return;

            case 15:
                ConnectionController connectionController = (ConnectionController) target;
                connectionController.e();
                return;

            case 16:
                // Walks from the holder's n to the controller's n logger. The message is that
                // logger's runtime class name followed by the fixed sign-out text.
                ConnectionLogger connectionLogger = ((ConnectionController)((ConnectionHolder) target).n).n;
                String clientName = connectionLogger.getClass().getName();
                connectionLogger.c(clientName.concat(" disconnecting because it was signed out."));
                return;

            case 17:
                // A new ErrorEvent built with code 4 and two nulls is passed to t.a.
                ErrorEvent error = new ErrorEvent(4, null, null);
                ((SignOutHandler) target).t.a(error);
                return;

            case 18:
                throw null;

            case 19:
                SessionHandler sessionHandler = (SessionHandler) target;
                Thread.currentThread();
                // s1() runs on whatever thread runs this task.
                sessionHandler.s1();
                return;

            case 20:
                DisplayController sessionController = (DisplayController) target;
                // All three must hold: e.A is true, the API level is 32 or higher, and g is
                // non-null with g.b true. Only then is the window holder asked for c(10,
                // null).a().
                if (sessionController.e.A && Build.VERSION.SDK_INT >= 32
                        && (sessionController.g != null
                        && sessionController.g.b)) {
                    WindowHolder windowHolder = sessionController.a;
                    if (windowHolder != null) {
                        windowHolder.s.c(10, null).a();
                    }
                }
                return;

            case 21:
                ActivityHolder controller = (ActivityHolder) target;
                // o is finished only while t is true. When t is false, the task does nothing.
                if (controller.t) {
                    controller.o.finish();
                }
                return;

            case 22:
                ((FrameHolder) target).i.a();
                return;

            case 23:
                ((CounterHolder) target).m--;
                return;

            case 24:
                VsyncCallback observer = (VsyncCallback) target;
                // Posts the observer itself to a for a vsync callback, not this task.
                observer.a.postVsyncCallback(observer);
                return;

            case 25:
                LoadingPanel hsdpLoadingView = (LoadingPanel) target;
                Activity activity = (Activity) hsdpLoadingView.n;
                View v = (View) hsdpLoadingView.p;
                // A null p ends the task before the picture-in-picture check, so t() is never
                // reached without a view.
                if (v == null) {
                    return;
                }

                // In picture-in-picture mode the panel's t() runs in place of the resize.
                if (activity.isInPictureInPictureMode()) {
                    hsdpLoadingView.t();
                } else {
                    try {
                        android.view.WindowManager.LayoutParams layoutParams = (android.view.WindowManager.LayoutParams) v.getLayoutParams();
                        if (layoutParams != null) {
                            // Height is the smaller of the dimension resource and 60% of
                            // ViewDetacher.r(activity). Example: a 800 px resource and r = 1000
                            // give min(800, 600) = 600.
                            layoutParams.height =
                                    Math.min(
                                            activity
                                                    .getResources()
                                                    .getDimensionPixelSize(R.dimen.sdk_hsdp_loading_ui_height),
                                            (int) (ViewDetacher.r(activity) * 0.60f));

                            int screenWidth = activity.getResources().getConfiguration().screenWidthDp;
                            // Example: an 800 dp wide screen gets a width of
                            // ViewDetacher.i(activity, 640), while a screen exactly 640 dp wide
                            // still gets MATCH_PARENT.
                            if (screenWidth > 640) {
                                layoutParams.width = ViewDetacher.i(activity, 640);
                            } else {
                                layoutParams.width = -1; // LayoutParams.MATCH_PARENT
                            }
                            ((WindowManager) hsdpLoadingView.o).updateViewLayout(v, layoutParams);
                            Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.");
                        }
                    } catch (RuntimeException exception2) {
                        // A RuntimeException from reading or updating the layout is logged and not
                        // rethrown, and the window keeps its old size.
                        Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", exception2);
                    }
                }
                return;

            case 26:
                TimeoutError error2 =
                        new TimeoutError("Web view timed out.", 4);
                ((WebViewCallback) target).b(error2);
                return;

            case 27:
                runGuardedSync();
                return;

            case 28:
                AdShieldGate gate = (AdShieldGate) target;
                // b is checked once without the lock and again inside it, so only the first run
                // computes it. Later runs find it non-null and return without locking.
                if (gate.b == null) {
                    synchronized (AdShieldGate.c) {
                        if (gate.b == null) {
                            boolean enabled = false;
                            try {
                                // If this flag read throws an IllegalStateException, enabled stays
                                // false and the check below is skipped.
                                enabled = (Boolean) AdFlags.t3.c();
                            } catch (IllegalStateException exception3) {
                                // ignored
                            }
                            boolean ready = false;
                            if (enabled) {
                                try {
                                    // The result goes into the static d, and ready becomes true
                                    // only when ShieldChecker.a returns without throwing.
                                    AdShieldGate.d =
                                            ShieldChecker.a(((AdShieldGate) target).a.a, "ADSHIELD");
                                    ready = true;
                                } catch (Throwable throwable) {
                                    // the gate stays closed when the check fails
                                }
                            }
                            // b is set before open() is called on the lock object. open() is
                            // called whether ready is true or false.
                            gate.b = ready;
                            AdShieldGate.c.open();
                        }
                    }
                }
                return;

            default:
                ((DefaultTask) target).c();
        }
    }
}
