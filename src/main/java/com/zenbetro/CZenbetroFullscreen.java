/*
 * Runs the lock-screen activity that hosts the clock overlay windows owned by OnLock_Service, and
 * it shares static flags with that service. onCreate registers a receiver, measures the screen,
 * re-parents the overlay windows into its own layout when the keyguard is locked, and reads launch
 * extras. Unless launched with "fromfullscreen", onCreate then calls setLockEnabled(true). Back
 * either opens the keypad password dialog (lockMode 2) or calls setLockEnabled(false), which
 * cancels the pending alarm and runs dismissLock to reset the shared flags, hide the windows and
 * finish. onStop hands the windows back only when this instance still owns lockLayout.
 */
package com.zenbetro;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.AdViewModel;
import unnamed.ClockHelper;
import unnamed.ClockItem;
import unnamed.ClockWidgetHolder;
import unnamed.DialogCancelListener;
import unnamed.FullscreenTask;
import unnamed.HolderReceiver;
import unnamed.InputField;
import unnamed.KeypadClickListener;
import unnamed.ListTouchListener;
import unnamed.LockScreenCompat;
import unnamed.OverlayView;
import unnamed.ReceiverHolder;
import unnamed.SwitchTask;
import unnamed.ViewDetacher;

public final class CZenbetroFullscreen extends Activity {

    /**
     * Static so other classes can read it; onCreate overwrites it from the "m_bFirstScreenOn"
     * extra whenever the intent has extras, so an absent key resets it to false.
     */
    public static boolean firstScreenOn;
    /**
     * When true, onCreate forces lockMode to 1 (no password) and adds an extra window flag.
     * onResume treats it like a locked keyguard. dismissLock clears it.
     */
    public static boolean keepScreenOn;
    /**
     * Static and replaced by every onCreate, so it names the newest instance's layout; onStop
     * compares its context with this to tell whether the windows still belong here.
     */
    public static OverlayView lockLayout;
    /**
     * Set true at the end of receiver registration in onCreate; dismissLock checks it first and
     * clears it, so a second dismissLock call does nothing.
     */
    public static boolean lockActive;
    /**
     * Run directly in every onResume; onStop removes any copy of it still queued on handler.
     */
    public final SwitchTask lockTask = new SwitchTask(this, (byte) 2);
    /**
     * Holds the receiver registered in onCreate. Whichever of dismissLock or onDestroy unregisters
     * first sets this to null, so the other skips the unregister.
     */
    public ReceiverHolder receiverHolder;
    public Handler handler;
    /**
     * Rebuilt by each showPasswordDialog call, together with passwordField and messageLayout;
     * onConfigurationChanged uses it to tell whether the dialog is open.
     */
    public AlertDialog passwordDialog;
    public InputField passwordField;
    public ClockWidgetHolder messageLayout;
    // 2 asks for the keypad password before the lock is left
    public int lockMode = 1;
    /**
     * Boxed Boolean read from the "fromfullscreen" extra. When true, onCreate skips
     * setLockEnabled(true), and Back dismisses the lock in any mode other than 2.
     */
    public Boolean fromFullscreen = Boolean.FALSE;
    /**
     * Mirrors the last argument passed to setLockEnabled: true from onCreate, and false just
     * before dismissLock.
     */
    public static boolean lockSuspended;

    /**
     * Pixel width captured once in onCreate; every dialog size is a fraction of this or of
     * screenHeight, e.g. a 1080-pixel width gives keypad keys of (int)(1080*0.15)=162.
     */
    public int screenWidth;

    public int screenHeight;

    /**
     * One eighth of screenHeight by integer division, e.g. 2400/8=300; the button row is that tall
     * and the OK and Cancel buttons use (int)(300*0.7)=210.
     */
    public int unitHeight;

    public long lastActivityTime;
    /**
     * Posted by showMessage three seconds after each message.
     */
    public final FullscreenTask hideMessageTask = new FullscreenTask(this, (byte) 0);

    /**
     * Reverses the hiding done by showPasswordDialog: applies the shade only if the shade view
     * exists, zeroes restoreTime and makes each existing overlay window visible again. The windows
     * are static fields of the service, and each one may be null.
     */
    public static void showOverlayViews(boolean shouldBlur) {
        if (OnLock_Service.shadeView != null) {
            ClockLayout.setBackgroundShade(shouldBlur);
        }
        OnLock_Service.restoreTime = 0L;

        if (OnLock_Service.timeWindow != null)
            OnLock_Service.timeWindow.setVisibility(View.VISIBLE);
        if (OnLock_Service.dateWindow != null)
            OnLock_Service.dateWindow.setVisibility(View.VISIBLE);
        if (OnLock_Service.batteryWindow != null)
            OnLock_Service.batteryWindow.setVisibility(View.VISIBLE);
        if (OnLock_Service.volumeWindow != null)
            OnLock_Service.volumeWindow.setVisibility(View.VISIBLE);
        if (OnLock_Service.dialWindow != null)
            OnLock_Service.dialWindow.setVisibility(View.VISIBLE);
    }

    /**
     * Tears down the lock in a fixed order. It unregisters the receiver first, with any exception
     * swallowed so teardown still continues. It then clears the shared lock flags and finishes the
     * placeholder activity. Settings and clock bitmaps are reloaded before the windows are hidden
     * and the overlays removed. Last, it tells the controller, bumps dismissCount and finishes
     * this activity. Because lockActive is cleared, only the first call after onCreate does any of
     * this.
     */
    public final void dismissLock() {
        if (lockActive) {
            if (receiverHolder != null) {
                try {
                    HolderReceiver action = (HolderReceiver) receiverHolder.receiver;
                    if (action != null) {
                        ((CZenbetroFullscreen) receiverHolder.owner).unregisterReceiver(action);
                        receiverHolder.receiver = null;
                    }
                } catch (Exception ignored) {
                }
                // Dropping the holder stops onDestroy from trying to unregister the same receiver
                // again.
                receiverHolder = null;
            }
            lockActive = false;
            keepScreenOn = false;
            OnLock_Service.lockScreenShown = false;
            OnLock_Service.fullscreenRequested = false;
            // Finishes the placeholder only if one is registered and clears the reference, so a
            // later lock starts with none.
            if (CZenbetroFullscreenDummy.instance != null) {
                CZenbetroFullscreenDummy.instance.finish();
                CZenbetroFullscreenDummy.instance = null;
            }
            zenbetro.fullscreenShown = false;
            ClockHelper.loadSettings(this);
            ClockLayout.loadHandBitmaps(this);
            ClockLayout.refreshDial(this);
            // Stamps restoreTime with the current time. showPasswordDialog sets it 30 seconds
            // ahead instead, and showOverlayViews sets it to 0.
            OnLock_Service.restoreTime = System.currentTimeMillis();
            if (OnLock_Service.timeWindow != null)  OnLock_Service.timeWindow.setVisibility(View.INVISIBLE);
            if (OnLock_Service.dateWindow != null)  OnLock_Service.dateWindow.setVisibility(View.INVISIBLE);
            if (OnLock_Service.batteryWindow != null)  OnLock_Service.batteryWindow.setVisibility(View.INVISIBLE);
            if (OnLock_Service.volumeWindow != null)  OnLock_Service.volumeWindow.setVisibility(View.INVISIBLE);
            if (OnLock_Service.dialWindow != null)  OnLock_Service.dialWindow.setVisibility(View.INVISIBLE);
            ClockLayout.removeOverlays(true, true);
            OnLock_Service.controller.updateLockState();
            OnLock_Service.dismissCount++;
            finish();
        }
    }

    /**
     * Schedules a broadcast to AlarmReceiver five seconds from now. requestCode serves as both the
     * PendingIntent request code and an extra. With FLAG_UPDATE_CURRENT, a second call with the
     * same code replaces the earlier alarm, while different codes give separate alarms. For
     * example, setLockEnabled(false) can cancel only the alarm scheduled with -3. An exact wake-up
     * alarm is used only when ClockHelper reports it may be scheduled; otherwise the inexact set
     * lets the system delay delivery.
     */
    public final void scheduleHomeAlarm(int requestCode) {
        Intent homeIntent = new Intent("com.zenbetro.gogogohomekey");
        homeIntent.setClass(this, AlarmReceiver.class);
        homeIntent.putExtra("requestCode", requestCode);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long triggerTime = System.currentTimeMillis() + 5000L;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (ClockHelper.canScheduleExactAlarms(this)) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        }
    }

    /**
     * Builds and shows the keypad dialog. The title is a holder reading "password". The content
     * holds a status line (messageLayout), a disabled password field, a scrollable 4-by-3 keypad,
     * and a Cancel/OK row. Every key reports to a KeypadClickListener with its own code. The
     * method lifts the background shade before showing and hides the overlay windows afterwards.
     */
    public final void showPasswordDialog() {
        if (OnLock_Service.shadeView != null) {
            ClockLayout.setBackgroundShade(false);
        }

        int dialogTheme = zenbetro.dialogTheme;

        AlertDialog.Builder builder = new AlertDialog.Builder(this, dialogTheme);

        ClockItem rootPanel = new ClockItem(this);
        rootPanel.asPanel();
        rootPanel.setOrientation(1);

        ClockWidgetHolder messageHolder = new ClockWidgetHolder(this);

        LinearLayout.LayoutParams messageParams = ClockHelper
                .createLayoutParams((int) (screenHeight * 0.07), 1, (int) (screenWidth * 0.6));

        rootPanel.addHolder(messageHolder, messageParams);

        ClockItem contentPanel = new ClockItem(this);

        contentPanel.setOrientation(1);
        contentPanel.asPanel();

        ScrollView scrollView = new ScrollView(this);
        ClockItem scrollContainer = new ClockItem(this);

        scrollContainer.asPanel();
        scrollContainer.setOrientation(1);

        // The first argument of createLayoutParams is derived from screenHeight and the third from
        // screenWidth throughout; the scroll content spans the full screen width.
        LinearLayout.LayoutParams scrollLayoutParams = ClockHelper.createLayoutParams(0, 1, screenWidth);

        scrollView.addView(scrollContainer.view, scrollLayoutParams);

        ClockItem inputContainer = new ClockItem(this);

        inputContainer.asPanel();
        inputContainer.setOrientation(0);

        LinearLayout.LayoutParams inputStatusParams = ClockHelper.createLayoutParams((int) (screenHeight * 0.07), 0, (int) (screenWidth * 0.5));

        messageLayout = new ClockWidgetHolder(this);
        contentPanel.addHolder(messageLayout, inputStatusParams);

        passwordField = new InputField(this);

        passwordField.editText
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // A disabled EditText cannot take focus or keyboard input, so its text changes only
        // through the keypad listeners.
        passwordField.editText.setEnabled(false);
        passwordField.editText.setMaxLines(5);
        passwordField.editText.setTextSize(17.0f);

        // For a 1080x2400 screen the password field is (int)(2400*0.1)=240 tall and
        // (int)(1080*0.6)=648 wide.
        int hp = (int) (screenHeight * 0.1);
        int wp = (int) (screenWidth * 0.6);

        final LinearLayout.LayoutParams passwordParams = ClockHelper
                .createLayoutParams(hp, 1, wp);

        inputContainer.container.addView(passwordField.editText, passwordParams);

        LinearLayout.LayoutParams inputContainerParams = ClockHelper.createLayoutParams((int) (screenHeight * 0.1), 0, (int) (screenWidth * 0.5));

        contentPanel.addItem(inputContainer, inputContainerParams, true);

        ClockItem buttonContainer = new ClockItem(this);

        buttonContainer.asPanel();
        buttonContainer.setOrientation(0);

        ClockItem acceptButton = new ClockItem(this);
        acceptButton.setIcon(1, 1);

        ClockItem cancelButton = new ClockItem(this);
        cancelButton.setIcon(1, 1);

        acceptButton.label.setText(getStringByName("ok"));
        cancelButton.label.setText(getStringByName("cancel"));

        ClockItem spacerTopLeft = new ClockItem(this);
        spacerTopLeft.asPanel();

        ClockItem spacerMid = new ClockItem(this);
        spacerMid.asPanel();

        ClockItem spacerTopRight = new ClockItem(this);
        spacerTopRight.asPanel();

        LinearLayout.LayoutParams topLeftSpacerParams = ClockHelper.createLayoutParams((int) (screenHeight * 0.07), 1, (int) (screenWidth * 0.01));
        // The button row reads left to right: spacer, Cancel, spacer, OK, spacer. The middle
        // spacer is added straight to the container view rather than through addItem.
        buttonContainer.addItem(spacerTopLeft, topLeftSpacerParams, false);
        LinearLayout.LayoutParams cancelButtonParams = ClockHelper.createLayoutParams((int) (unitHeight * 0.7), 1, (int) (screenWidth * 0.15));
        buttonContainer.addItem(cancelButton, cancelButtonParams, false);

        LinearLayout.LayoutParams topRightSpacerParams = ClockHelper.createLayoutParams((int) (unitHeight * 0.7), 1, (int) (screenWidth * 0.01));
        buttonContainer.container.addView(spacerMid.view, topRightSpacerParams);

        LinearLayout.LayoutParams acceptButtonRowParams = ClockHelper.createLayoutParams((int) (unitHeight * 0.7), 1, (int) (screenWidth * 0.15));
        buttonContainer.addItem(acceptButton, acceptButtonRowParams, false);

        LinearLayout.LayoutParams buttonRowSpacerParams = ClockHelper.createLayoutParams((int) (screenHeight * 0.07), 1, (int) (screenWidth * 0.01));

        buttonContainer.addItem(spacerTopRight, buttonRowSpacerParams, false);

        ClockItem verticalSpacerTop = new ClockItem(this);
        verticalSpacerTop.asPanel();

        LinearLayout.LayoutParams spacerTopParams = ClockHelper.createLayoutParams((int) (screenHeight * 0.02), 0, screenWidth);

        contentPanel.addItem(verticalSpacerTop, spacerTopParams, false);

        LinearLayout.LayoutParams scrollViewParams = ClockHelper.createLayoutParams(0, 1, screenWidth);

        contentPanel.container.addView(scrollView, scrollViewParams);

        ClockItem verticalSpacer = new ClockItem(this);
        verticalSpacer.asPanel();

        LinearLayout.LayoutParams spacerBottomParams = ClockHelper.createLayoutParams((int) (screenHeight * 0.02), 0, screenWidth);

        contentPanel.addItem(verticalSpacer, spacerBottomParams, false);

        LinearLayout.LayoutParams buttonContainerParams = ClockHelper.createLayoutParams(unitHeight, 0, (int) (screenWidth * 0.7));

        contentPanel.addItem(buttonContainer, buttonContainerParams, true);

        ClockItem topRow = new ClockItem(this);
        topRow.asPanel();
        topRow.setOrientation(0);

        // Digit keys follow a calculator layout: 7-8-9 on top, then 4-5-6 and 1-2-3, with 0 and
        // the delete key on the bottom row.
        ClockItem numKey7 = new ClockItem(this);
        numKey7.label.setText("7");
        numKey7.setIcon(1, 1);

        ClockItem numKey8 = new ClockItem(this);
        numKey8.label.setText("8");
        numKey8.setIcon(1, 1);

        ClockItem numKey9 = new ClockItem(this);
        numKey9.label.setText("9");
        numKey9.setIcon(1, 1);

        ClockItem midRow = new ClockItem(this);
        midRow.asPanel();
        midRow.setOrientation(0);

        ClockItem numKey4 = new ClockItem(this);
        numKey4.label.setText("4");
        numKey4.setIcon(1, 1);

        ClockItem numKey5 = new ClockItem(this);
        numKey5.label.setText("5");
        numKey5.setIcon(1, 1);

        ClockItem numKey6 = new ClockItem(this);
        numKey6.label.setText("6");
        numKey6.setIcon(1, 1);

        ClockItem lowerRow = new ClockItem(this);
        lowerRow.asPanel();
        lowerRow.setOrientation(0);

        ClockItem numKey1 = new ClockItem(this);
        numKey1.label.setText("1");
        numKey1.setIcon(1, 1);

        ClockItem numKey2 = new ClockItem(this);
        numKey2.label.setText("2");
        numKey2.setIcon(1, 1);

        ClockItem numKey3 = new ClockItem(this);
        numKey3.label.setText("3");
        numKey3.setIcon(1, 1);

        ClockItem bottomRow = new ClockItem(this);
        bottomRow.asPanel();
        bottomRow.setOrientation(0);

        ClockItem numKey0 = new ClockItem(this);
        numKey0.label.setText("0");
        numKey0.setIcon(1, 1);

        ClockItem numKeyDelete = new ClockItem(this);
        String deleteLabel = "\u232b";
        numKeyDelete.label.setText(deleteLabel);
        numKeyDelete.setIcon(1, 1);

        ClockItem keySpacer1 = new ClockItem(this);
        keySpacer1.asPanel();

        ClockItem keySpacer2 = new ClockItem(this);
        keySpacer2.asPanel();

        ClockItem keySpacer3 = new ClockItem(this);
        keySpacer3.asPanel();

        ClockItem keySpacer4 = new ClockItem(this);
        keySpacer4.asPanel();

        ClockItem keySpacer5 = new ClockItem(this);
        keySpacer5.asPanel();

        ClockItem keySpacer6 = new ClockItem(this);
        keySpacer6.asPanel();

        ClockItem keySpacer7 = new ClockItem(this);
        keySpacer7.asPanel();

        ClockItem keySpacer8 = new ClockItem(this);
        keySpacer8.asPanel();

        ClockItem keySpacer9 = new ClockItem(this);
        keySpacer9.asPanel();

        ClockItem keySpacer10 = new ClockItem(this);
        keySpacer10.asPanel();

        ClockItem keySpacer11 = new ClockItem(this);
        keySpacer11.asPanel();

        // Each key is 15% of the width and is followed by a 1% spacer, so a row uses 48%. On a
        // 1080-pixel width that is 3*162+3*10=516 pixels inside a row container of
        // (int)(1080*0.76)=820.
        LinearLayout.LayoutParams digitColumnParams = ClockHelper.createLayoutParams((int) (screenHeight * 0.07), 0, (int) (screenWidth * 0.15));

        topRow.addItem(numKey7, digitColumnParams, false);

        LinearLayout.LayoutParams digitSpacerParams = ClockHelper.createLayoutParams((int) (screenHeight * 0.07), 0, (int) (screenWidth * 0.01));

        topRow.addItem(keySpacer1, digitSpacerParams, false);

        LinearLayout.LayoutParams digitColumnParamsLocal = ClockHelper.createLayoutParams((int) (screenHeight * 0.07), 0, (int) (screenWidth * 0.15));

        topRow.addItem(numKey8, digitColumnParamsLocal, false);

        int l = (int) (screenHeight * 0.07);
        int m = (int) (screenWidth * 0.01);

        LinearLayout.LayoutParams spacerParams = ClockHelper.createLayoutParams(l, 0, m);

        topRow.addItem(keySpacer2, spacerParams, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.15);
        LinearLayout.LayoutParams rightColumnLayout = ClockHelper.createLayoutParams(l, 0, m);

        topRow.addItem(numKey9, rightColumnLayout, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.01);
        LinearLayout.LayoutParams spacerLayoutLocal = ClockHelper.createLayoutParams(l, 0, m);

        topRow.addItem(keySpacer3, spacerLayoutLocal, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.15);
        LinearLayout.LayoutParams scrollContainerLayout = ClockHelper.createLayoutParams(l, 0, m);

        midRow.addItem(numKey4, scrollContainerLayout, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.01);
        LinearLayout.LayoutParams tempLayout = ClockHelper.createLayoutParams(l, 0, m);

        midRow.addItem(keySpacer4, tempLayout, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.15);
        LinearLayout.LayoutParams horizontalButtonParams = ClockHelper.createLayoutParams(l, 0, m);

        midRow.addItem(numKey5, horizontalButtonParams, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.01);

        LinearLayout.LayoutParams spacerHorizontalParams = ClockHelper.createLayoutParams(l, 0, m);

        midRow.addItem(keySpacer5, spacerHorizontalParams, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.15);

        LinearLayout.LayoutParams digitWrapParams = ClockHelper.createLayoutParams(l, 0, m);

        midRow.addItem(numKey6, digitWrapParams, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.01);

        LinearLayout.LayoutParams horizontalStrutParams = ClockHelper.createLayoutParams(l, 0, m);

        midRow.addItem(keySpacer6, horizontalStrutParams, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.15);
        LinearLayout.LayoutParams elementLayout = ClockHelper.createLayoutParams(l, 0, m);

        lowerRow.addItem(numKey1, elementLayout, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.01);
        LinearLayout.LayoutParams rowSpacerLayoutParamsmm = ClockHelper.createLayoutParams(l, 0, m);

        lowerRow.addItem(keySpacer7, rowSpacerLayoutParamsmm, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.15);

        LinearLayout.LayoutParams layoutParamsmn = ClockHelper.createLayoutParams(l, 0, m);

        lowerRow.addItem(numKey2, layoutParamsmn, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.01);
        LinearLayout.LayoutParams paramsSpacerLowerRow = ClockHelper.createLayoutParams(l, 0, m);

        lowerRow.addItem(keySpacer8, paramsSpacerLowerRow, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.15);

        LinearLayout.LayoutParams digitColumnParamsStrip = ClockHelper.createLayoutParams(l, 0, m);

        lowerRow.addItem(numKey3, digitColumnParamsStrip, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.01);

        LinearLayout.LayoutParams verticalStrutParams = ClockHelper.createLayoutParams(l, 0, m);

        lowerRow.addItem(keySpacer9, verticalStrutParams, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.15);

        LinearLayout.LayoutParams numericKeypadParams = ClockHelper.createLayoutParams(l, 0, m);

        bottomRow.addItem(numKey0, numericKeypadParams, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.01);

        LinearLayout.LayoutParams buttonRowSpacerLayout = ClockHelper.createLayoutParams(l, 0, m);

        bottomRow.addItem(keySpacer10, buttonRowSpacerLayout, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.15);

        LinearLayout.LayoutParams digitColumnLayout = ClockHelper.createLayoutParams(l, 0, m);

        bottomRow.addItem(numKeyDelete, digitColumnLayout, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.01);
        LinearLayout.LayoutParams bottomPanelLayoutParams = ClockHelper.createLayoutParams(l, 0, m);
        bottomRow.addItem(keySpacer11, bottomPanelLayoutParams, false);
        ClockItem verticalStrut = new ClockItem(this);
        verticalStrut.asPanel();
        ClockItem buttonSpacerTop = new ClockItem(this);
        buttonSpacerTop.asPanel();
        ClockItem buttonSpacerBottom = new ClockItem(this);
        buttonSpacerBottom.asPanel();

        // Four 7%-high rows with three 2% struts between them take 34% of the height, e.g.
        // 4*168+3*48=816 pixels on a 2400-pixel screen; the scroll view lets this shrink on short
        // screens.
        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.76);

        LinearLayout.LayoutParams rowSpacerParams = ClockHelper.createLayoutParams(l, 0, m);

        scrollContainer.addItem(topRow, rowSpacerParams, true);

        l = (int) (screenHeight * 0.02);
        m = (int) (screenWidth * 0.76);
        LinearLayout.LayoutParams topRowSpacerLayoutParams = ClockHelper.createLayoutParams(l, 1, m);

        scrollContainer.addItem(verticalStrut, topRowSpacerLayoutParams, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.76);

        LinearLayout.LayoutParams midRowSpacerLayoutParams = ClockHelper.createLayoutParams(l, 0, m);

        scrollContainer.addItem(midRow, midRowSpacerLayoutParams, true);

        l = (int) (screenHeight * 0.02);
        m = (int) (screenWidth * 0.76);

        LinearLayout.LayoutParams bottomRowParams = ClockHelper.createLayoutParams(l, 1, m);

        scrollContainer.addItem(buttonSpacerTop, bottomRowParams, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.76);

        LinearLayout.LayoutParams bottomRowSpacerLayoutParams = ClockHelper.createLayoutParams(l, 0, m);

        scrollContainer.addItem(lowerRow, bottomRowSpacerLayoutParams, true);

        l = (int) (screenHeight * 0.02);
        m = (int) (screenWidth * 0.76);

        LinearLayout.LayoutParams lastRowSpacerLayoutParams = ClockHelper.createLayoutParams(l, 1, m);

        scrollContainer.addItem(buttonSpacerBottom, lastRowSpacerLayoutParams, false);

        l = (int) (screenHeight * 0.07);
        m = (int) (screenWidth * 0.76);

        LinearLayout.LayoutParams lastRowLayoutParams = ClockHelper.createLayoutParams(l, 0, m);

        scrollContainer.addItem(bottomRow, lastRowLayoutParams, true);

        // The codes are not in digit order, and all thirteen are distinct. Each code selects what
        // the shared listener does, so a code must move with its key if keys are rearranged.
        numKey7.setOnClick(new KeypadClickListener(this, (byte) 6));
        numKey8.setOnClick(new KeypadClickListener(this, (byte) 10));
        numKey9.setOnClick(new KeypadClickListener(this, (byte) 11));
        numKey4.setOnClick(new KeypadClickListener(this, (byte) 12));
        numKey5.setOnClick(new KeypadClickListener(this, (byte) 0));
        numKey6.setOnClick(new KeypadClickListener(this, (byte) 1));
        numKey1.setOnClick(new KeypadClickListener(this, (byte) 2));
        numKey2.setOnClick(new KeypadClickListener(this, (byte) 3));
        numKey3.setOnClick(new KeypadClickListener(this, (byte) 4));
        numKey0.setOnClick(new KeypadClickListener(this, (byte) 5));
        numKeyDelete.setOnClick(new KeypadClickListener(this, (byte) 7));
        acceptButton.setOnClick(new KeypadClickListener(this, (byte) 8));
        cancelButton.setOnClick(new KeypadClickListener(this, (byte) 9));

        // The title is set only if the holder created a text view.
        TextView titleView = messageHolder.textView;
        if (titleView != null) {
            titleView.setText(getStringByName("password"));
        }

        builder.setCustomTitle(rootPanel.view);

        builder.setView(contentPanel.view);

        // show() creates the dialog; the cancel listener and theme colours are applied after it
        // exists. The theme also colours the main screen's views, which exist only once that
        // screen was built; the lock can come up without it (after a reboot).
        passwordDialog = builder.show();
        if (zenbetro.backgroundPreviewItem != null) ClockHelper.applyThemeColors(this);

        passwordDialog.setOnCancelListener(new DialogCancelListener(this));
        // Pushes restoreTime 30 seconds ahead while the dialog is open, then hides each existing
        // overlay window so the dialog is not covered.
        OnLock_Service.restoreTime = System.currentTimeMillis() + 30000L;

        if (OnLock_Service.timeWindow != null)
            OnLock_Service.timeWindow.setVisibility(View.INVISIBLE);
        if (OnLock_Service.dateWindow != null)
            OnLock_Service.dateWindow.setVisibility(View.INVISIBLE);
        if (OnLock_Service.batteryWindow != null)
            OnLock_Service.batteryWindow.setVisibility(View.INVISIBLE);
        if (OnLock_Service.volumeWindow != null)
            OnLock_Service.volumeWindow.setVisibility(View.INVISIBLE);
        if (OnLock_Service.dialWindow != null)
            OnLock_Service.dialWindow.setVisibility(View.INVISIBLE);
    }

    /**
     * With true, the method only records the state and turns on the background shade. With false,
     * it also cancels the alarm with request code -3 and then runs dismissLock. The cancel matches
     * only because this intent has the same action, target class and request code as the one
     * scheduleHomeAlarm builds for -3; the extras play no part in that match.
     */
    public final void setLockEnabled(boolean enabled) {
        lockSuspended = enabled;
        ClockLayout.setBackgroundShade(enabled);
        if (!enabled) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent("com.zenbetro.gogogohomekey");
            intent.setClass(this, AlarmReceiver.class);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, -3, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            alarmManager.cancel(pendingIntent);

            dismissLock();
        }
    }

    /**
     * Looks a string resource up by name at run time, e.g. "ok" or "cancel". An unknown name
     * yields identifier 0 and the method returns an empty string instead of throwing.
     */
    public final String getStringByName(String key) {
        String packageName = this.getPackageName();
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier(key, "string", packageName);
        if (resourceId <= 0) return "";
        String result = resources.getString(resourceId);
        return result;
    }

    /**
     * Writes the text into the dialog's status line if the dialog was built. It then restarts the
     * three-second hide timer: removing the queued task first means a new message gets its full
     * three seconds instead of being cleared early by an older one. Before onCreate, handler is
     * null and no timer is set.
     */
    public final void showMessage(String message) {
        if (messageLayout != null) {
            TextView textView = messageLayout.textView;
            if (textView != null) {
                textView.setText(message);
            }
        }
        if (handler != null) {
            handler.removeCallbacks(hideMessageTask);
            handler.postDelayed(hideMessageTask, 3000L);
        }
    }

    /**
     * Does not call super, so Back never finishes the activity directly. Mode 2 opens the keypad
     * instead. Modes 0 and 1, or a launch from fullscreen, dismiss the lock. Any other mode
     * ignores Back.
     */
    @Override
    public final void onBackPressed() {
        if (lockMode == 2) {
            showPasswordDialog();
            return;
        }
        if (fromFullscreen || lockMode == 0 || lockMode == 1) {
            setLockEnabled(false);
        }
    }

    /**
     * Only in password mode: it restores the overlay windows with the shade on. If the dialog is
     * open, it rebuilds it through showPasswordDialog, which hides the windows again and resets
     * restoreTime. If no dialog is open, the windows stay visible.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (lockMode == 2) {
            showOverlayViews(true);
            if (passwordDialog != null && passwordDialog.isShowing()) {
                passwordDialog.dismiss();
                showPasswordDialog();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate so that it applies to the window being
        // created.
        if ((zenbetro.settings).useDefaultTheme) {
            setTheme(R.style.noAnimTheme);
        } else {
            setTheme(R.style.noAnimTheme1);
        }

        super.onCreate(savedInstanceState);

        // keepScreenOn overrides the configured lockscreen type with mode 1, so the password
        // dialog never appears in that case.
        lockMode = keepScreenOn ? 1 : zenbetro.settings.lockscreenType;
        if (receiverHolder == null) {
            receiverHolder = new ReceiverHolder(this);
            receiverHolder.callback = new AdViewModel(this, (byte) 3);
            receiverHolder.receiver = new HolderReceiver(receiverHolder, (byte) 0);
        }
        ReceiverHolder holder = receiverHolder;

        // Registers with RECEIVER_NOT_EXPORTED. A failure is swallowed and the lock screen still
        // comes up, just without the receiver.
        try {
            HolderReceiver rec = (HolderReceiver) holder.receiver;

            if (rec != null) {
                ((CZenbetroFullscreen) holder.owner).registerReceiver(rec, (IntentFilter) holder.filter, Context.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception ignored) {
        }

        lockActive = true;
        handler = new Handler(Looper.getMainLooper());
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Width relative to a 1440-pixel reference, stored statically for the service; a
        // 1080-pixel screen gives 0.75.
        OnLock_Service.scale = (float) screenWidth / 1440f;
        unitHeight = screenHeight / 8;

        // From API 27 the lock-screen display is requested through LockScreenCompat; older
        // versions add a window flag instead.
        if (Build.VERSION.SDK_INT >= 27) {
            LockScreenCompat.showOnLockScreen(this);
        } else {
            getWindow().addFlags(0x00080000);
        }

        if (keepScreenOn) {
            getWindow().addFlags(0x00000080);
        }

        // Replacing the static layout hands ownership of the overlay windows to this instance; an
        // older instance's onStop then finds a different context and leaves the windows alone.
        lockLayout = new OverlayView(this, null, 0);
        setContentView(lockLayout);

        // The windows are moved into this layout only when the last recorded keyguard state was
        // locked; each window present is moved on its own.
        if (OnLock_Service.keyguardLocked) {
            if (OnLock_Service.timeWindow != null)
                ViewDetacher.reattach(lockLayout, OnLock_Service.timeWindow);

            if (OnLock_Service.dateWindow != null)
                ViewDetacher.reattach(lockLayout, OnLock_Service.dateWindow);

            if (OnLock_Service.batteryWindow != null)
                ViewDetacher.reattach(lockLayout, OnLock_Service.batteryWindow);

            if (OnLock_Service.volumeWindow != null)
                ViewDetacher.reattach(lockLayout, OnLock_Service.volumeWindow);

            if (OnLock_Service.dialWindow != null)
                ViewDetacher.reattach(lockLayout, OnLock_Service.dialWindow);
        }

        lockLayout.setOnTouchListener(new ListTouchListener(this, (byte) 5));

        fromFullscreen = false;

        Intent intent = getIntent();

        // A launch from the service removes its overlays, since this activity now shows the
        // windows.
        if (intent.getExtras() != null && intent.getExtras().getBoolean("fromservice")) {
            ClockLayout.removeOverlays(false, true);
        }

        // getBoolean returns false for a key that is missing, so extras without "fromfullscreen"
        // leave fromFullscreen false.
        if (intent.getExtras() != null) {
            fromFullscreen = intent.getExtras().getBoolean("fromfullscreen");
        }

        if (intent.getExtras() != null) {
            firstScreenOn = intent.getExtras().getBoolean("m_bFirstScreenOn");
        }

        // Only a launch not coming from fullscreen turns the lock state and shade on.
        if (!fromFullscreen) {
            setLockEnabled(true);
        }
    }

    /**
     * Records whether the keyguard is locked for OnLock_Service. From API 28 it uses
     * isKeyguardLocked, and earlier versions use the restricted-input check. A locked keyguard or
     * keepScreenOn marks the lock screen as shown and removes the service overlays. lockTask is
     * then run at once on each resume.
     */
    @Override
    public final void onResume() {
        super.onResume();

        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        boolean isLocked;
        if (Build.VERSION.SDK_INT >= 28) {
            isLocked = keyguardManager.isKeyguardLocked();
        } else {
            isLocked = keyguardManager.inKeyguardRestrictedInputMode();
        }
        OnLock_Service.keyguardLocked = isLocked;

        if (isLocked || keepScreenOn) {
            OnLock_Service.lockScreenShown = true;
            ClockLayout.removeOverlays(false, true);
        }

        lockTask.run();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A newer instance has already taken the slots into its own layout, which lockLayout now
        // names; this one leaves them there.
        if (lockLayout == null || lockLayout.getContext() != this) {
            if (handler != null) handler.removeCallbacks(lockTask);
            return;
        }

        // Each window is removed in its own try block, so a failure on one still lets the others
        // be detached.
        if (OnLock_Service.timeWindow != null) {
            try {
                lockLayout.removeView(OnLock_Service.timeWindow);
            } catch (Exception ignored) {
            }
        }

        if (OnLock_Service.dateWindow != null) {
            try {
                lockLayout.removeView(OnLock_Service.dateWindow);
            } catch (Exception ignored) {
            }
        }

        if (OnLock_Service.batteryWindow != null) {
            try {
                lockLayout.removeView(OnLock_Service.batteryWindow);
            } catch (Exception ignored) {
            }
        }

        if (OnLock_Service.volumeWindow != null) {
            try {
                lockLayout.removeView(OnLock_Service.volumeWindow);
            } catch (Exception ignored) {
            }
        }

        if (OnLock_Service.dialWindow != null) {
            try {
                lockLayout.removeView(OnLock_Service.dialWindow);
            } catch (Exception ignored) {
            }
        }

        if (handler != null) handler.removeCallbacks(lockTask);
    }

    @Override
    public final void onDestroy() {
        // A lock screen that ends without dismissLock (the system, or a newer instance) lets its
        // receiver go here.
        if (receiverHolder != null && receiverHolder.receiver != null) {
            try {
                unregisterReceiver((HolderReceiver) receiverHolder.receiver);
            } catch (Exception ignored) {
            }
            receiverHolder = null;
        }
        super.onDestroy();
    }
}
