/*
 * Handles clicks for the zenbetro activity by running one branch picked by an action code fixed at
 * construction. Most branches open a settings page or a numbered dialog on the activity. Others
 * flip boolean settings and update their switch icons, build a lockscreen configuration dialog,
 * start the fullscreen clock or the live wallpaper chooser, or send the user to usage-access
 * settings. Branches read and write fields on the activity and static state in OnLock_Service,
 * CZenbetroFullscreen and ClockLayout.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbetro.CZenbetroFullscreen;
import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWallpaperService;
import com.zenbetro.ClockWidgetProvider;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;


public final class MenuClickListener implements View.OnClickListener 
{
    // Selects which branch of onClick runs for this listener.
    public final byte action;
    /**
     * The activity whose settings, fields and dialogs every branch works on.
     */
    public final zenbetro activity;

    /**
     * Accepts any byte; codes outside 0 to 28 fall through to the default branch in onClick.
     */
    public MenuClickListener(zenbetro zenbetro, byte action) {
        this.action = action;
        this.activity = zenbetro;
    }

    /**
     * Each factory only fixes the action code. Factories exist for codes 1, 3 to 7, 10, 11, 13 to
     * 15, 17 to 19, 21, 22 and 25; codes 0, 2, 8, 9, 12, 16, 20, 23, 24 and 26 to 28 reach onClick
     * only through the public constructor.
     */
    public static MenuClickListener createListener1(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 1);
    }

    public static MenuClickListener createListener3(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 3);
    }

    public static MenuClickListener createListener15(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 15);
    }

    public static MenuClickListener createListener17(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 17);
    }

    public static MenuClickListener createListener18(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 18);
    }

    public static MenuClickListener createListener19(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 19);
    }

    public static MenuClickListener createListener21(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 21);
    }

    public static MenuClickListener createListener22(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 22);
    }

    public static MenuClickListener createListener25(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 25);
    }

    public static MenuClickListener createListener4(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 4);
    }

    public static MenuClickListener createListener5(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 5);
    }

    public static MenuClickListener createListener6(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 6);
    }

    public static MenuClickListener createListener7(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 7);
    }

    public static MenuClickListener createListener10(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 10);
    }

    public static MenuClickListener createListener11(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 11);
    }

    public static MenuClickListener createListener13(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 13);
    }

    public static MenuClickListener createListener14(zenbetro zenbetro) {
        return new MenuClickListener(zenbetro, (byte) 14);
    }

    /**
     * Every case ends in a return, so exactly one branch runs per click. Page and dialog numbers
     * are passed to the activity as they are.
     */
    @Override
    public final void onClick(View view) {
        byte action = this.action;
        zenbetro zenbetro = this.activity;
        switch (action) {
            case 0:
                zenbetro.showDialog(13);
                return;
            // Codes 1 and 3 both open settings page 2, so they behave the same.
            case 1:
                zenbetro.showSettingsPage(2);
                return;
            // The click changes no settings itself; cancel goes to DismissListener and OK hands
            // over to OptionDialogListener with code 9.
            case 2:
                AlertDialog.Builder builder = new AlertDialog.Builder(zenbetro, zenbetro.dialogTheme);
                builder.setTitle(zenbetro.localize("Resetsettings"));
                builder.setNegativeButton(zenbetro.localize("cancel"), new DismissListener());
                builder.setPositiveButton(zenbetro.localize("ok"), new OptionDialogListener(zenbetro, (byte) 9));
                builder.show();
                return;
            case 3:
                zenbetro.showSettingsPage(2);
                return;
            // Marks the fullscreen start in two static flags, optionally saves and reloads
            // lockscreen state, hides the overlay windows, then starts the fullscreen activity.
            case 4:
                CZenbetroFullscreen.keepScreenOn = true;
                OnLock_Service.fullscreenStarted = true;
                // The save and reload run only when a lockscreen file name is set and
                // settingsSource is not 1; an empty file name skips straight to the overlay
                // handling.
                if (zenbetro.settings.lockscreenFile.length() > 0 && zenbetro.settingsSource != 1) {
                    String path = view.getContext().getFilesDir().toString();
                    // Throws NullPointerException if the files directory string is null.
                    path.getClass();
                    // Settings are written to settings.xml in the app files directory first. Then
                    // settingsLoaded is cleared, and the lockscreen settings, hand bitmaps and
                    // dial are reloaded from the view's context.
                    ClockHelper.saveSettings(path, "settings.xml", false);
                    zenbetro.settingsLoaded = false;
                    ClockHelper.loadLockscreenSettings(view.getContext());
                    ClockLayout.loadHandBitmaps(view.getContext());
                    ClockLayout.refreshDial(view.getContext());
                }
                // Records the current time in milliseconds before the overlays are hidden.
                OnLock_Service.restoreTime = System.currentTimeMillis();
                // Each of the six static overlay windows is hidden only if it exists; null windows
                // are skipped.
                View view2 = OnLock_Service.timeWindow;
                if (view2 != null) {
                    view2.setVisibility(4);
                }
                View view3 = OnLock_Service.dateWindow;
                if (view3 != null) {
                    view3.setVisibility(4);
                }
                View view4 = OnLock_Service.batteryWindow;
                if (view4 != null) {
                    view4.setVisibility(4);
                }
                View view5 = OnLock_Service.volumeWindow;
                if (view5 != null) {
                    view5.setVisibility(4);
                }
                View view6 = OnLock_Service.progressWindow;
                if (view6 != null) {
                    view6.setVisibility(4);
                }
                View view7 = OnLock_Service.dialWindow;
                if (view7 != null) {
                    view7.setVisibility(4);
                }
                ClockLayout.removeOverlays(true, true);
                // The fromfullscreen extra tells the started activity where it was launched from;
                // the flag value is passed as given.
                Intent intent = new Intent();
                intent.putExtra("fromfullscreen", true);
                intent.setClass(view.getContext(), CZenbetroFullscreen.class);
                intent.addFlags(872415232);
                zenbetro.startActivity(intent);
                return;
            case 5:
                zenbetro.showOptions();
                return;
            // Builds a custom dialog whose view tree is title item, then body layout, then scroll
            // view, then list item. The list holds an image row, a spacer, Default and Import
            // buttons and an OK row. The views are stored on activity fields before the dialog is
            // shown.
            case 6:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(zenbetro, zenbetro.dialogTheme);
                // item becomes the OK button and item2 the row that holds it between two side
                // panels.
                ClockItem item = new ClockItem(zenbetro);
                ClockItem item2 = ViewFactory.createRow(zenbetro);
                item.label.setText(zenbetro.localize("ok"));
                item.setIcon(1, 1);
                // These activity fields are replaced on every click, so any older reference points
                // to the previous dialog's views.
                zenbetro.dialogTitleItem = new ClockItem(zenbetro);
                zenbetro.dialogTitleItem.asPanel();
                ClockItem clockItem = zenbetro.dialogTitleItem;
                clockItem.getClass();
                clockItem.setOrientation(1);
                zenbetro.dialogTitleHolder = new ClockWidgetHolder(zenbetro);
                ClockItem clockItem2 = zenbetro.dialogTitleItem;
                clockItem2.getClass();
                ClockWidgetHolder clockWidgetHolder = zenbetro.dialogTitleHolder;
                clockWidgetHolder.getClass();
                // The title holder is sized from baseSize and 70 percent of the screen width.
                clockItem2.addHolder(clockWidgetHolder, ClockHelper.createLayoutParams(zenbetro.baseSize, 1, (int) (zenbetro.screenWidth * 0.7d)));
                zenbetro.dialogBodyLayout = new ClockItem(zenbetro);
                ClockItem clockItem3 = zenbetro.dialogBodyLayout;
                clockItem3.getClass();
                clockItem3.setOrientation(1);
                ClockItem clockItem4 = zenbetro.dialogBodyLayout;
                clockItem4.getClass();
                clockItem4.asPanel();
                // The scroll view holds dialogListItem at full screen width and is later added to
                // the body layout, so the list scrolls inside the dialog body.
                zenbetro.dialogScrollView = new ScrollView(zenbetro);
                zenbetro.dialogListItem = new ClockItem(zenbetro);
                ClockItem clockItem5 = zenbetro.dialogListItem;
                clockItem5.getClass();
                clockItem5.asPanel();
                ClockItem clockItem6 = zenbetro.dialogListItem;
                clockItem6.getClass();
                clockItem6.setOrientation(1);
                ScrollView scrollView = zenbetro.dialogScrollView;
                scrollView.getClass();
                ClockItem clockItem7 = zenbetro.dialogListItem;
                clockItem7.getClass();
                scrollView.addView(clockItem7.view, ClockHelper.createLayoutParams(0, 1, zenbetro.screenWidth));
                ClockItem imageRow = ViewFactory.createRow(zenbetro);
                new ClockItem(zenbetro).asPanel();
                zenbetro.previewImage = new ImageView(zenbetro);
                ClockItem clockItem8 = zenbetro.dialogListItem;
                clockItem8.getClass();
                // The image wrapper uses a height of 1 percent of the screen height; it is added
                // to the list first, before the spacer and buttons.
                ClockItem imageWrapper = ViewFactory.attachItem(clockItem8, imageRow, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.01d), 0, (int) (zenbetro.screenWidth * 0.02d)), false, zenbetro);
                ClockItem clockItem9 = zenbetro.dialogListItem;
                clockItem9.getClass();
                clockItem9.addItem(imageWrapper, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.01d), 0, (int) (zenbetro.screenWidth * 0.4d)), false);
                ClockItem clockItem10 = zenbetro.dialogBodyLayout;
                clockItem10.getClass();
                ViewGroup viewGroup = clockItem10.container;
                ScrollView scrollView2 = zenbetro.dialogScrollView;
                scrollView2.getClass();
                viewGroup.addView(scrollView2, ClockHelper.createLayoutParams(0, 1, zenbetro.screenWidth));
                ClockItem defaultRow = ViewFactory.createRow(zenbetro);
                ClockItem importRow = ViewFactory.createRow(zenbetro);
                ClockItem clockItem11 = new ClockItem(zenbetro);
                String defaultText = zenbetro.localize("Default");
                clockItem11.label.setText(defaultText);
                clockItem11.setIcon(1, 1);
                ClockItem clockItem12 = new ClockItem(zenbetro);
                String importText = zenbetro.localize("ImportConfig");
                clockItem12.label.setText(importText);
                clockItem12.setIcon(1, 1);
                ClockItem spacerRow = ViewFactory.createRow(zenbetro);
                new ClockItem(zenbetro).asPanel();
                new ClockItem(zenbetro).asPanel();
                new ClockItem(zenbetro).asPanel();
                new ClockItem(zenbetro).asPanel();
                new ClockItem(zenbetro).asPanel();
                new ClockItem(zenbetro).asPanel();
                new ClockItem(zenbetro).asPanel();
                // The Default button takes a row 10 percent of the screen height tall and 65
                // percent of the screen width wide, the same width used by the import and OK rows.
                defaultRow.addItem(clockItem11, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.1d), 1, (int) (zenbetro.screenWidth * 0.65d)), false);
                ClockItem clockItem13 = zenbetro.dialogListItem;
                clockItem13.getClass();
                // The addItem calls on dialogListItem run in this order: image wrapper, spacer
                // row, default wrapper, import row, import wrapper and OK wrapper. Moving them
                // changes the order in which they are handed to the list.
                clockItem13.addItem(spacerRow, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.01d), 0, (int) (zenbetro.screenWidth * 0.6d)), true);
                ClockItem clockItem14 = zenbetro.dialogListItem;
                clockItem14.getClass();
                ClockItem defaultWrapper = ViewFactory.attachItem(clockItem14, defaultRow, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.1d), 0, (int) (zenbetro.screenWidth * 0.65d)), true, zenbetro);
                ClockItem clockItem15 = zenbetro.dialogListItem;
                clockItem15.getClass();
                clockItem15.addItem(defaultWrapper, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.01d), 0, (int) (zenbetro.screenWidth * 0.65d)), false);
                ClockItem clockItem16 = zenbetro.dialogListItem;
                clockItem16.getClass();
                clockItem16.addItem(importRow, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.1d), 0, (int) (zenbetro.screenWidth * 0.65d)), true);
                ClockItem importWrapper = ViewFactory.attachItem(importRow, clockItem12, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.1d), 0, (int) (zenbetro.screenWidth * 0.65d)), false, zenbetro);
                ClockItem clockItem17 = zenbetro.dialogListItem;
                clockItem17.getClass();
                clockItem17.addItem(importWrapper, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.02d), 0, (int) (zenbetro.screenWidth * 0.65d)), false);
                ClockItem clockItem18 = zenbetro.dialogListItem;
                clockItem18.getClass();
                ClockItem okWrapper = ViewFactory.attachItem(clockItem18, item2, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.07d), 0, (int) (zenbetro.screenWidth * 0.65d)), true, zenbetro);
                ClockItem clockItem19 = new ClockItem(zenbetro);
                ClockItem clockItem20 = new ClockItem(zenbetro);
                // The OK row is a 10 percent panel, the 45 percent OK button and another 10
                // percent panel, which sums to the 65 percent row width; for a screen width of
                // 1000 that is 100 + 450 + 100 = 650.
                item2.addItem(clockItem19, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.07d), 0, (int) (zenbetro.screenWidth * 0.1d)), false);
                item2.addItem(item, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.07d), 0, (int) (zenbetro.screenWidth * 0.45d)), false);
                item2.addItem(clockItem20, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.07d), 0, (int) (zenbetro.screenWidth * 0.1d)), false);
                okWrapper.asPanel();
                clockItem19.asPanel();
                clockItem20.asPanel();
                ClockItem clockItem21 = zenbetro.dialogListItem;
                clockItem21.getClass();
                clockItem21.addItem(okWrapper, ClockHelper.createLayoutParams((int) (zenbetro.screenHeight * 0.02d), 0, (int) (zenbetro.screenWidth * 0.8d)), false);
                // The three buttons share ConfigButtonListener and differ only by code: 1 for
                // Default, 2 for OK and 3 for Import.
                clockItem11.setOnClick(new ConfigButtonListener(zenbetro, (byte) 1));
                item.setOnClick(new ConfigButtonListener(zenbetro, (byte) 2));
                clockItem12.setOnClick(new ConfigButtonListener(zenbetro, (byte) 3));
                ClockWidgetHolder clockWidgetHolder2 = zenbetro.dialogTitleHolder;
                TextView textView;
                // The title is set only when the holder and its text view exist; it reads as the
                // localized Lockscreen word followed by the localized FileName word in
                // parentheses.
                if (clockWidgetHolder2 != null && (textView = clockWidgetHolder2.textView) != null) {
                    textView.setText(new StringBuilder(zenbetro.localize("Lockscreen")).append(" (").append(zenbetro.localize("FileName")).append(')').toString());
                }
                ClockItem clockItem22 = zenbetro.dialogTitleItem;
                clockItem22.getClass();
                builder2.setCustomTitle(clockItem22.view);
                ClockItem clockItem23 = zenbetro.dialogBodyLayout;
                clockItem23.getClass();
                builder2.setView(clockItem23.view);
                // The dialog is not shown on an activity that is finishing or destroyed;
                // currentDialog then keeps its previous value.
                if (!zenbetro.isFinishing() && !zenbetro.isDestroyed()) {
                    zenbetro.currentDialog = builder2.show();
                }
                // Theme colors, dialog styling, the selectedEntry reset to -1 and the layout
                // refresh run whether or not the dialog was shown.
                ClockHelper.applyThemeColors(zenbetro);
                zenbetro.styleDialog();
                zenbetro.selectedEntry = -1;
                zenbetro.refreshLayout();
                return;
            case 7:
                zenbetro.showSettingsPage(6);
                return;
            case 8:
                zenbetro.showSettingsPage(8);
                return;
            // Passes the input field's EditText twice, with a new empty StringBuilder and the
            // character '4', to ServiceLocator.appendChar. A null inputField throws
            // NullPointerException at getClass.
            case 9:
                InputField inputField = zenbetro.inputField;
                inputField.getClass();
                EditText editText = inputField.editText;
                StringBuilder sb = new StringBuilder();
                InputField inputField2 = zenbetro.inputField;
                inputField2.getClass();
                ServiceLocator.appendChar(inputField2.editText, sb, '4', editText);
                return;
            case 10:
                zenbetro.showSettingsPage(4);
                return;
            case 11:
                zenbetro.showSettingsPage(1);
                return;
            case 12:
                zenbetro.showDialog(14);
                return;
            case 13:
                zenbetro.showSettingsPage(3);
                return;
            // Flips lockscreenEnabled, marks the settings dirty, sets the switch icon to 24 when
            // on and 25 when off, and tells the service controller.
            case 14:
                ClockSettings clockSettings = zenbetro.settings;
                if (clockSettings.lockscreenEnabled) {
                    clockSettings.lockscreenEnabled = false;
                    zenbetro.settingsDirty = true;
                    ClockItem clockItem24 = zenbetro.lockscreenSwitch;
                    if (clockItem24 != null) {
                        clockItem24.setIcon(25, 0);
                    }
                    // Turning the lockscreen off also turns app detection off. Together with code
                    // 25, which turns the lockscreen on when detection is enabled, this keeps app
                    // detection on only while the lockscreen is on.
                    if (clockSettings.appFilterEnabled) {
                        clockSettings.setAppDetectionEnabled(false);
                        ClockItem clockItem25 = zenbetro.appDetectionSwitch;
                        if (clockItem25 != null) {
                            clockItem25.setIcon(25, 0);
                        }
                    }
                    // The static controller is used without a null check, so a null controller
                    // throws NullPointerException after the setting has already changed.
                    ClockLayout clockLayout2 = OnLock_Service.controller;
                    clockLayout2.setLockscreenActive(false);
                    return;
                } else {
                    // Turning the lockscreen on leaves app detection as it is.
                    clockSettings.lockscreenEnabled = true;
                    zenbetro.settingsDirty = true;
                    ClockItem clockItem26 = zenbetro.lockscreenSwitch;
                    if (clockItem26 != null) {
                        clockItem26.setIcon(24, 0);
                    }
                    ClockLayout clockLayout3 = OnLock_Service.controller;
                    clockLayout3.setLockscreenActive(true);
                    return;
                }
            // Flips optionEnabled with the same icon scheme. toggleChanges rises on every click in
            // both directions, so two clicks add 2 even though the setting ends where it started.
            case 15:
                ClockSettings clockSettings2 = zenbetro.settings;
                if (clockSettings2.optionEnabled) {
                    clockSettings2.optionEnabled = false;
                    zenbetro.settingsDirty = true;
                    ClockItem clockItem27 = zenbetro.optionSwitch;
                    if (clockItem27 != null) {
                        clockItem27.setIcon(25, 0);
                    }
                } else {
                    clockSettings2.optionEnabled = true;
                    zenbetro.settingsDirty = true;
                    ClockItem clockItem28 = zenbetro.optionSwitch;
                    if (clockItem28 != null) {
                        clockItem28.setIcon(24, 0);
                    }
                }
                zenbetro.toggleChanges++;
                return;
            case 16:
                zenbetro.showSettingsPage(20);
                return;
            case 17:
                zenbetro.showSettingsPage(5);
                return;
            // Opens the system live wallpaper chooser preset to ClockWallpaperService; any
            // exception, such as no activity handling the intent, is shown as a toast with its
            // text.
            case 18:
                try {
                    Intent intent3 = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent3.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(zenbetro, ClockWallpaperService.class));
                    zenbetro.startActivity(intent3);
                    return;
                } catch (Exception e) {
                    zenbetro.showToast(e.toString());
                    return;
                }
            case 19:
                zenbetro.showSettingsPage(7);
                return;
            case 20:
                // Same as code 9 but with the character '5'.
                InputField inputField3 = zenbetro.inputField;
                inputField3.getClass();
                EditText editText2 = inputField3.editText;
                StringBuilder sb2 = new StringBuilder();
                InputField inputField4 = zenbetro.inputField;
                inputField4.getClass();
                ServiceLocator.appendChar(inputField4.editText, sb2, '5', editText2);
                return;
            case 21:
                zenbetro.showSettingsPage(13);
                return;
            // If onlyHome is on, this turns it off; otherwise it turns it on, but only when usage
            // stats permission is already granted.
            case 22:
                if (zenbetro.settings.onlyHome) {
                    zenbetro.disableOnlyHome();
                    return;
                } else {
                    Context context = view.getContext();
                    context.getClass();
                    // Without permission, the click opens the usage access settings and starts
                    // OnLock_Service with the bPermission2OnlyHome extra. It then returns without
                    // enabling the setting, and any failure to start the service is ignored.
                    if (!ClockHelper.hasUsageStatsPermission(context)) {
                        zenbetro.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                        Context context2 = view.getContext();
                        context2.getClass();
                        try {
                            Intent intent4 = new Intent(context2, OnLock_Service.class);
                            intent4.putExtra("bPermission2OnlyHome", true);
                            ServiceStarter.start(context2, intent4);
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                    zenbetro.enableOnlyHome();
                    return;
                }
            // Same pattern as code 22 for onlyHomeClock, with the bPermission2OnlyHomeClock extra
            // passed to the service.
            case 23:
                if (zenbetro.settings.onlyHomeClock) {
                    zenbetro.disableOnlyHomeClock();
                    return;
                } else {
                    Context context3 = view.getContext();
                    context3.getClass();
                    if (!ClockHelper.hasUsageStatsPermission(context3)) {
                        zenbetro.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                        Context context4 = view.getContext();
                        context4.getClass();
                        try {
                            Intent intent5 = new Intent(context4, OnLock_Service.class);
                            intent5.putExtra("bPermission2OnlyHomeClock", true);
                            ServiceStarter.start(context4, intent5);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    zenbetro.enableOnlyHomeClock();
                    return;
                }
            case 24:
                zenbetro.showDialog(15);
                return;
            // Turning app detection off only updates the setting and its icon; the lockscreen
            // stays as it is.
            case 25:
                ClockSettings clockSettings3 = zenbetro.settings;
                if (clockSettings3.appFilterEnabled) {
                    clockSettings3.setAppDetectionEnabled(false);
                    ClockItem clockItem29 = zenbetro.appDetectionSwitch;
                    if (clockItem29 != null) {
                        clockItem29.setIcon(25, 0);
                        return;
                    }
                    return;
                }
                Context context5 = view.getContext();
                context5.getClass();
                // Unlike codes 22 and 23, detection is enabled even when the permission is
                // missing. The click opens usage access settings and calls
                // BitmapLoader.watchUsageAccess before continuing.
                if (!ClockHelper.hasUsageStatsPermission(context5)) {
                    zenbetro.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                    Context context6 = view.getContext();
                    context6.getClass();
                    BitmapLoader.watchUsageAccess(context6);
                }
                clockSettings3.setAppDetectionEnabled(true);
                ClockItem clockItem30 = zenbetro.appDetectionSwitch;
                if (clockItem30 != null) {
                    clockItem30.setIcon(24, 0);
                }
                // App detection requires the lockscreen to be on as well
                if (!clockSettings3.lockscreenEnabled) {
                    clockSettings3.lockscreenEnabled = true;
                    zenbetro.settingsDirty = true;
                    ClockItem clockItem31 = zenbetro.lockscreenSwitch;
                    if (clockItem31 != null) {
                        clockItem31.setIcon(24, 0);
                    }
                    ClockLayout clockLayout4 = OnLock_Service.controller;
                    clockLayout4.setLockscreenActive(true);
                    return;
                }
                return;
            case 26:
                zenbetro.showDialog(7);
                return;
            case 27:
                zenbetro.showDialog(28);
                return;
            case 28:
                zenbetro.showDialog(1);
                return;
            // Covers every code above 28 and every negative byte; for example, action 30 shows
            // dialog 10.
            default:
                zenbetro.showDialog(10);
                return;
        }
    }
}
