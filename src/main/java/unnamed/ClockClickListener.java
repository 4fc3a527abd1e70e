/*
 * Handles clicks for the settings screen of the zenbetro activity, with one listener class serving
 * every control: the action byte fixed at construction picks the behaviour in onClick. Most cases
 * flip a flag in the shared static zenbetro.settings and set zenbetro.settingsDirty, often also
 * incrementing zenbetro.settingsVersion. They then repaint the matching ClockItem switch if it
 * exists, using icon 24 for on and 25 for off. Other cases open single-choice dialogs answered by
 * OptionDialogListener, open pickers or editors, or rewrite the colors array with random values
 * and push the result to the preview, widgets and lock-screen service.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWidgetProvider;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

import java.util.Random;

public final class ClockClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values 0 to 28 have their own case, and any other value,
     * including negative bytes, falls to the playback dialog in default.
     */
    public final byte action;
    /**
     * Activity whose views, switches and helpers each case acts on; the settings themselves sit in
     * static fields of zenbetro, so every listener shares them.
     */
    public final zenbetro activity;

    public ClockClickListener(zenbetro clockActivity, byte b) {
        this.action = b;
        this.activity = clockActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte action = this.action;
        zenbetro activity = this.activity;
        switch (action) {
            case 0: {
                activity.showSettingsPage(0);
                activity.highlightItem(20);
                return;
            }
            case 1: {
                // Keep-screen-on only marks the settings dirty; unlike most toggles here it
                // neither bumps settingsVersion nor refreshes ClockLayout.
                ClockSettings prefs = zenbetro.settings;
                if (prefs.keepScreenOn) {
                    prefs.keepScreenOn = false;
                    zenbetro.settingsDirty = true;
                    ClockItem keepScreenOnSwitch = activity.keepScreenOnSwitch;
                    if (keepScreenOnSwitch != null) {
                        // The switch field can be null; the flag changes either way and only the
                        // icon update is skipped, the same rule every toggle below follows.
                        keepScreenOnSwitch.setIcon(25, 0);
                    }
                } else {
                    prefs.keepScreenOn = true;
                    zenbetro.settingsDirty = true;
                    ClockItem keepScreenOnSwitch = activity.keepScreenOnSwitch;
                    if (keepScreenOnSwitch != null) {
                        keepScreenOnSwitch.setIcon(24, 0);
                    }
                }
                return;
            }
            case 2:
                // Cases 2, 11, 12 and 13 differ only in the pickerTarget they store (3, 0, 1 and
                // 2) before showPicker is called.
                activity.pickerTarget = 3;
                activity.showPicker();
                return;
            case 3: {
                ClockSettings prefs = zenbetro.settings;
                // Lock-clock toggling bumps settingsVersion and calls ClockLayout.refresh in both
                // directions, so the layout is refreshed whichever way it flips.
                if (prefs.lockClockEnabled) {
                    prefs.lockClockEnabled = false;
                    zenbetro.settingsDirty = true;
                    zenbetro.settingsVersion++;
                    ClockLayout.refresh();
                    ClockItem lockClockSwitch = activity.lockClockSwitch;
                    if (lockClockSwitch != null) {
                        lockClockSwitch.setIcon(25, 0);
                    }
                } else {
                    prefs.lockClockEnabled = true;
                    zenbetro.settingsDirty = true;
                    zenbetro.settingsVersion++;
                    ClockLayout.refresh();
                    ClockItem lockClockSwitch = activity.lockClockSwitch;
                    if (lockClockSwitch != null) {
                        lockClockSwitch.setIcon(24, 0);
                    }
                }
                return;
            }
            case 4: {
                ClockSettings prefs = zenbetro.settings;
                // Lock-date toggling bumps settingsVersion but, unlike case 3, does not call
                // ClockLayout.refresh.
                if (prefs.lockDateEnabled) {
                    prefs.lockDateEnabled = false;
                    zenbetro.settingsDirty = true;
                    zenbetro.settingsVersion++;
                    ClockItem lockDateSwitch = activity.lockDateSwitch;
                    if (lockDateSwitch != null) {
                        lockDateSwitch.setIcon(25, 0);
                    }
                } else {
                    prefs.lockDateEnabled = true;
                    zenbetro.settingsDirty = true;
                    zenbetro.settingsVersion++;
                    ClockItem lockDateSwitch = activity.lockDateSwitch;
                    if (lockDateSwitch != null) {
                        lockDateSwitch.setIcon(24, 0);
                    }
                }
                return;
            }
            case 5: {
                ClockSettings prefs = zenbetro.settings;
                // Dim mode and night mode in case 6 follow one pattern: both directions bump
                // settingsVersion and refresh ClockLayout, and only switching on touches
                // brightness.
                if (prefs.dimmed) {
                    prefs.dimmed = false;
                    zenbetro.settingsDirty = true;
                    zenbetro.settingsVersion++;
                    ClockLayout.refresh();
                    ClockItem dimModeSwitch = activity.dimModeSwitch;
                    if (dimModeSwitch != null) {
                        dimModeSwitch.setIcon(25, 0);
                    }
                } else {
                    prefs.dimmed = true;
                    zenbetro.settingsDirty = true;
                    zenbetro.settingsVersion++;
                    ClockLayout.refresh();
                    // Switching on caps brightness at 190 through setBrightness: a stored 220
                    // becomes 190 and a stored 150 stays. Switching off never restores the old
                    // value.
                    if (prefs.brightness > 190) {
                        prefs.setBrightness(190);
                    }
                    ClockItem dimModeSwitch = activity.dimModeSwitch;
                    if (dimModeSwitch != null) {
                        dimModeSwitch.setIcon(24, 0);
                    }
                }
                return;
            }
            case 6: {
                ClockSettings prefs = zenbetro.settings;
                // Same as dim mode but for nightModeEnabled, including the 190 brightness cap on
                // switch-on.
                if (prefs.nightModeEnabled) {
                    prefs.nightModeEnabled = false;
                    zenbetro.settingsDirty = true;
                    zenbetro.settingsVersion++;
                    ClockLayout.refresh();
                    ClockItem nightModeSwitch = activity.nightModeSwitch;
                    if (nightModeSwitch != null) {
                        nightModeSwitch.setIcon(25, 0);
                    }
                } else {
                    prefs.nightModeEnabled = true;
                    zenbetro.settingsDirty = true;
                    zenbetro.settingsVersion++;
                    ClockLayout.refresh();
                    if (prefs.brightness > 190) {
                        prefs.setBrightness(190);
                    }
                    ClockItem nightModeSwitch = activity.nightModeSwitch;
                    if (nightModeSwitch != null) {
                        nightModeSwitch.setIcon(24, 0);
                    }
                }
                return;
            }
            case 7: {
                // The four labels are indexed by clockTheme, so the current theme is preselected;
                // index 0 is the localized "none" that case 8 writes back when it clears the
                // theme.
                String[] strArr = {activity.localize("none"), activity.autoLabel(), "☀", "🌙"};
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, zenbetro.dialogTheme);
                builder.setTitle(activity.localize("clocktheme"));
                // The chosen index is handled by OptionDialogListener with tag 16, while the
                // positive button acts as cancel through DismissListener.
                builder.setSingleChoiceItems((CharSequence[]) strArr, zenbetro.settings.clockTheme, new OptionDialogListener(activity, (byte) 16));
                builder.setPositiveButton(activity.localize("cancel"), new DismissListener());
                builder.show();
                return;
            }
            case 8: {
                ClockSettings prefs = zenbetro.settings;
                // The Random is created lazily and seeded with the current time; cases 8 and 18
                // share it through this activity field.
                if (activity.random == null) {
                    (activity.random = new Random()).setSeed(System.currentTimeMillis());
                }
                // Walking index 1, 5, 9 and so on in steps of four rewrites index, index+1 and
                // index+2 of each group and never touches index-1 (0, 4, 8 and so on). Each value
                // comes from nextInt(255), so it lies in 0 to 254. The groups at 9, 13 and 17 are
                // the ones case 18 randomizes instead.
                int length = prefs.colors.length;
                // Randomizes each color triple, leaving slots 9, 13 and 17 unchanged
                for (int index = 1; index < length; index += 4) {
                    if (index != 9 && index != 13 && index != 17) {
                        int[] colors = prefs.colors;
                        Random random = activity.random;
                        colors[index] = random != null ? random.nextInt(255) : 0;
                        int[] colors1 = prefs.colors;
                        Random random1 = activity.random;
                        colors1[index + 1] = random1 != null ? random1.nextInt(255) : 0;
                        int[] colors2 = prefs.colors;
                        Random random2 = activity.random;
                        colors2[index + 2] = random2 != null ? random2.nextInt(255) : 0;
                    }
                }
                prefs.setCustomColors(true);
                prefs.setColorsUpdated(true);
                // A random palette replaces any preset clock theme: a non-zero clockTheme is set
                // to 0 and the theme is reapplied. The theme row's label becomes the localized
                // "none" when that row and its TextView exist.
                if (prefs.clockTheme != 0) {
                    prefs.setClockTheme(0);
                    ClockHelper.applyClockTheme(activity);
                    ClockWidgetHolder clockThemeRow = zenbetro.themeHolder;
                    if (clockThemeRow != null) {
                        TextView textView = clockThemeRow.textView;
                        if (textView != null) {
                            textView.setText(activity.localize("none"));
                        }
                    }
                }
                // settingsDirty is set both before and after the widget and preview refresh, and
                // themeChanged is raised only after them.
                activity.applyColors();
                zenbetro.settingsDirty = true;
                ClockHelper.updateWidgets(activity);
                activity.refreshPreview();
                zenbetro.settingsDirty = true;
                zenbetro.themeChanged = true;
                // Reading slot 31 needs at least 32 entries, so by this point the loop has always
                // randomized slots 29 to 31. When analogStyle is 1 or 2, it becomes 0 with the
                // "White" label if red+green+blue exceeds 362, otherwise 1 with "Black". For
                // example, 200+100+70=370 gives White, and 120+120+120=360 gives Black. Other
                // analogStyle values are left unchanged.
                int[] colors = prefs.colors;
                int red = colors[29];
                int green = colors[30];
                int blue = colors[31];
                int textColorIndex = prefs.analogStyle;
                if (textColorIndex == 1 || textColorIndex == 2) {
                    if (red + green + blue > 362) {
                        String name = activity.localize("White");
                        prefs.analogStyle = 0;
                        prefs.custom2 = name;
                        zenbetro.settingsDirty = true;
                    } else {
                        String name = activity.localize("Black");
                        prefs.analogStyle = 1;
                        prefs.custom2 = name;
                        zenbetro.settingsDirty = true;
                    }
                }
                activity.applyTheme();
                zenbetro.settingsVersion++;
                ClockWidgetProvider.needsRedraw = true;
                // The notification is updated only when the lock-screen service instance exists,
                // and lastRefreshTime is then set 2000 ms in the past; each check rereads
                // OnLock_Service.instance separately.
                OnLock_Service service = OnLock_Service.instance;
                if (service != null) {
                    ClockLayout.updateNotification(service);
                }
                if (OnLock_Service.instance != null) {
                    OnLock_Service.lastRefreshTime = System.currentTimeMillis() - 2000L;
                }
                // A random palette also clears any system theme: a non-zero systemTheme is set to
                // 0 and reapplied through applySystemTheme.
                if (prefs.systemTheme != 0) {
                    prefs.setSystemTheme(0);
                    activity.applySystemTheme();
                }
                return;
            }
            case 9: {
                activity.openMoreSettings();
                return;
            }
            case 10: {
                // The labels map to clockAnimation indexes 0 to 2, preselecting the current
                // animation; the choice goes to OptionDialogListener with tag 17.
                String[] strArr2 = {activity.localize("none"), activity.localize("RollingNumber"), activity.localize("FlipClock")};
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity, zenbetro.dialogTheme);
                builder2.setTitle(activity.localize("ClockAnimation"));
                builder2.setSingleChoiceItems((CharSequence[]) strArr2, zenbetro.settings.clockAnimation, new OptionDialogListener(activity, (byte) 17));
                builder2.setPositiveButton(activity.localize("cancel"), new DismissListener());
                builder2.show();
                return;
            }
            case 11:
                activity.pickerTarget = 0;
                activity.showPicker();
                return;
            case 12:
                activity.pickerTarget = 1;
                activity.showPicker();
                return;
            case 13:
                activity.pickerTarget = 2;
                activity.showPicker();
                return;
            case 14: {
                ClockSettings prefs = zenbetro.settings;
                // Chime toggling reads the old value before flipping it, and both directions bump
                // settingsVersion. Its icon is set with -1 as the second argument, not the 0 the
                // other switches use.
                boolean wasEnabled = prefs.chimeEnabled;
                prefs.chimeEnabled = !wasEnabled;
                zenbetro.settingsDirty = true;
                zenbetro.settingsVersion++;
                ClockItem chimeSwitch = activity.chimeSwitch;
                if (!wasEnabled) {
                    if (chimeSwitch != null) {
                        chimeSwitch.setIcon(24, -1);
                    }
                } else if (chimeSwitch != null) {
                    chimeSwitch.setIcon(25, -1);
                }
                return;
            }
            case 15: {
                ClockSettings prefs = zenbetro.settings;
                // This case sets no settingsDirty or settingsVersion for app detection itself;
                // that change goes through setAppDetectionEnabled, and only enabling the lock
                // screen below marks the settings dirty.
                if (prefs.appFilterEnabled) {
                    prefs.setAppDetectionEnabled(false);
                    ClockItem appFilterSwitch = activity.appDetectionSwitch;
                    if (appFilterSwitch != null) {
                        appFilterSwitch.setIcon(25, 0);
                    }
                } else {
                    // Without usage-stats permission, the system usage-access settings screen is
                    // opened and BitmapLoader.watchUsageAccess is started. Detection is still
                    // enabled right away, not after permission is granted.
                    if (!ClockHelper.hasUsageStatsPermission(activity)) {
                        activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                        BitmapLoader.watchUsageAccess(activity);
                    }
                    prefs.setAppDetectionEnabled(true);
                    ClockItem appFilterSwitch = activity.appDetectionSwitch;
                    if (appFilterSwitch != null) {
                        appFilterSwitch.setIcon(24, 0);
                    }
                    // Enabling app detection also enables the lock screen: if lockscreenEnabled
                    // was off, it is switched on, its icon is set and the service controller is
                    // told to run. If it was already on, nothing is restarted.
                    if (!prefs.lockscreenEnabled) {
                        prefs.lockscreenEnabled = true;
                        zenbetro.settingsDirty = true;
                        ClockItem lockServiceSwitch = activity.lockscreenSwitch;
                        if (lockServiceSwitch != null) {
                            lockServiceSwitch.setIcon(24, 0);
                        }
                        OnLock_Service.controller.setRunning(true);
                    }
                }
                return;
            }
            case 16: {
                // Cases 16, 21 and 22 open the color editor with arguments 4, 2 and 3.
                activity.openColorEditor(4);
                return;
            }
            case 17:
                // sectionRequested is raised before settings page 13 is shown.
                activity.sectionRequested = true;
                activity.showSettingsPage(13);
                return;
            case 18: {
                // Case 18 randomizes the three color groups that case 8 skips. Slots 8, 12 and 16
                // are set to 255, and the three slots after each get nextInt(255) values in 0 to
                // 254.
                if (activity.random == null) {
                    (activity.random = new Random()).setSeed(System.currentTimeMillis());
                }
                ClockSettings prefs = zenbetro.settings;
                int[] colors = prefs.colors;
                colors[8] = 255;
                Random random = activity.random;
                colors[9] = random != null ? random.nextInt(255) : 0;
                int[] colors1 = prefs.colors;
                Random random1 = activity.random;
                colors1[10] = random1 != null ? random1.nextInt(255) : 0;
                int[] colors2 = prefs.colors;
                Random random2 = activity.random;
                colors2[11] = random2 != null ? random2.nextInt(255) : 0;
                int[] colors3 = prefs.colors;
                colors3[12] = 255;
                Random random3 = activity.random;
                colors3[13] = random3 != null ? random3.nextInt(255) : 0;
                int[] colors4 = prefs.colors;
                Random random4 = activity.random;
                colors4[14] = random4 != null ? random4.nextInt(255) : 0;
                int[] colors5 = prefs.colors;
                Random random5 = activity.random;
                colors5[15] = random5 != null ? random5.nextInt(255) : 0;
                int[] colors6 = prefs.colors;
                colors6[16] = 255;
                Random random6 = activity.random;
                colors6[17] = random6 != null ? random6.nextInt(255) : 0;
                int[] colors7 = prefs.colors;
                Random random7 = activity.random;
                colors7[18] = random7 != null ? random7.nextInt(255) : 0;
                int[] colors8 = prefs.colors;
                Random random8 = activity.random;
                colors8[19] = random8 != null ? random8.nextInt(255) : 0;
                // As in case 8, a non-zero systemTheme is reset to 0. Here, though, only the
                // dayNightHolder label changes to "none" and applySystemTheme is not called.
                if (prefs.systemTheme != 0) {
                    prefs.setSystemTheme(0);
                    ClockWidgetHolder systemThemeRow = zenbetro.dayNightHolder;
                    if (systemThemeRow != null) {
                        TextView textView2 = systemThemeRow.textView;
                        if (textView2 != null) {
                            textView2.setText(activity.localize("none"));
                        }
                    }
                }
                // Unlike case 8, this only reapplies colors, updates widgets and refreshes the
                // preview; it bumps no settingsVersion and leaves the lock-screen service alone.
                activity.applyColors();
                zenbetro.settingsDirty = true;
                ClockHelper.updateWidgets(activity);
                activity.refreshPreview();
                return;
            }
            case 19: {
                activity.openAdvancedSettings();
                return;
            }
            case 20: {
                ClockSettings prefs = zenbetro.settings;
                // Battery display counts as on for any non-zero value: turning it off stores 0 and
                // turning it on always stores 3, so an earlier value such as 1 is not kept.
                if (prefs.battery != 0) {
                    prefs.battery = 0;
                    zenbetro.settingsDirty = true;
                    ClockItem batterySwitch = activity.batterySwitch;
                    if (batterySwitch != null) {
                        batterySwitch.setIcon(25, 0);
                    }
                } else {
                    prefs.battery = 3;
                    zenbetro.settingsDirty = true;
                    ClockItem batterySwitch = activity.batterySwitch;
                    if (batterySwitch != null) {
                        batterySwitch.setIcon(24, 0);
                    }
                }
                // Both directions refresh the preview, but widgets are not updated here.
                activity.refreshPreview();
                return;
            }
            case 21: {
                activity.openColorEditor(2);
                return;
            }
            case 22: {
                activity.openColorEditor(3);
                return;
            }
            case 23: {
                ClockSettings prefs = zenbetro.settings;
                // The date toggle keeps its size: turning off saves size2 into lastSize2 and
                // stores 0, and turning on copies lastSize2 back. With size2 at 14, off gives
                // size2 0 and lastSize2 14, and on restores 14. A size2 of 0 or below counts as
                // off.
                if (prefs.size2 > 0) {
                    prefs.lastSize2 = prefs.size2;
                    prefs.size2 = 0;
                    zenbetro.settingsDirty = true;
                    ClockItem dateSwitch = activity.dateSwitch;
                    if (dateSwitch != null) {
                        dateSwitch.setIcon(25, 0);
                    }
                } else {
                    prefs.size2 = prefs.lastSize2;
                    zenbetro.settingsDirty = true;
                    ClockItem dateSwitch = activity.dateSwitch;
                    if (dateSwitch != null) {
                        dateSwitch.setIcon(24, 0);
                    }
                }
                // Both directions push the change to the widgets and the preview.
                ClockHelper.updateWidgets(activity);
                activity.refreshPreview();
                return;
            }
            case 24: {
                // Eight labels indexed by appIconColor, with index 0 as the default; the choice
                // goes to OptionDialogListener with tag 3.
                String[] strArr3 = {activity.localize("Default"), activity.localize("red"), activity.localize("orange"), activity.localize("yellow"), activity.localize("green"), activity.localize("blue"), activity.localize("indigo"), activity.localize("purple")};
                AlertDialog.Builder builder3 = new AlertDialog.Builder(activity, zenbetro.dialogTheme);
                builder3.setTitle(activity.localize("AppIconColor"));
                builder3.setSingleChoiceItems((CharSequence[]) strArr3, zenbetro.settings.appIconColor, new OptionDialogListener(activity, (byte) 3));
                builder3.setPositiveButton(activity.localize("cancel"), new DismissListener());
                builder3.show();
                return;
            }
            case 25: {
                // The same labels as the clock theme dialog, but indexed by systemTheme, so the
                // reset to 0 in cases 8 and 18 matches the "none" entry; tag 10 handles the
                // choice.
                String[] strArr4 = {activity.localize("none"), activity.autoLabel(), "☀", "🌙"};
                AlertDialog.Builder builder4 = new AlertDialog.Builder(activity, zenbetro.dialogTheme);
                builder4.setTitle(activity.localize("SystemTheme"));
                builder4.setSingleChoiceItems((CharSequence[]) strArr4, zenbetro.settings.systemTheme, new OptionDialogListener(activity, (byte) 10));
                builder4.setPositiveButton(activity.localize("cancel"), new DismissListener());
                builder4.show();
                return;
            }
            case 26: {
                ClockSettings prefs = zenbetro.settings;
                boolean wasShown = prefs.widgetShowClock;
                // prefsChanged is raised before the flip. The widget switches are static fields on
                // zenbetro, not on the activity.
                zenbetro.settingsDirty = true;
                prefs.widgetShowClock = !wasShown;
                ClockItem widgetClockSwitch = zenbetro.widgetClockSwitch;
                if (!wasShown) {
                    if (widgetClockSwitch != null) {
                        widgetClockSwitch.setIcon(24, 0);
                    }
                } else if (widgetClockSwitch != null) {
                    widgetClockSwitch.setIcon(25, 0);
                }
                activity.refreshWidgetLayout();
                System.currentTimeMillis();
                // Visibility 0 is View.VISIBLE, so the apply button is shown after each widget
                // toggle when it exists.
                View applyButton = activity.applyButton;
                if (applyButton != null) {
                    applyButton.setVisibility(0);
                }
                return;
            }
            case 27: {
                ClockSettings prefs = zenbetro.settings;
                // Same as case 26, for widgetShowDate and its switch.
                boolean wasShown = prefs.widgetShowDate;
                zenbetro.settingsDirty = true;
                prefs.widgetShowDate = !wasShown;
                ClockItem widgetDateSwitch = zenbetro.widgetDateSwitch;
                if (!wasShown) {
                    if (widgetDateSwitch != null) {
                        widgetDateSwitch.setIcon(24, 0);
                    }
                } else if (widgetDateSwitch != null) {
                    widgetDateSwitch.setIcon(25, 0);
                }
                activity.refreshWidgetLayout();
                System.currentTimeMillis();
                View applyButton = activity.applyButton;
                if (applyButton != null) {
                    applyButton.setVisibility(0);
                }
                return;
            }
            case 28: {
                ClockSettings prefs = zenbetro.settings;
                // Same as case 26, for widgetShowBattery and its switch.
                boolean wasShown = prefs.widgetShowBattery;
                zenbetro.settingsDirty = true;
                prefs.widgetShowBattery = !wasShown;
                ClockItem widgetBatterySwitch = zenbetro.widgetBatterySwitch;
                if (!wasShown) {
                    if (widgetBatterySwitch != null) {
                        widgetBatterySwitch.setIcon(24, 0);
                    }
                } else if (widgetBatterySwitch != null) {
                    widgetBatterySwitch.setIcon(25, 0);
                }
                activity.refreshWidgetLayout();
                System.currentTimeMillis();
                View applyButton = activity.applyButton;
                if (applyButton != null) {
                    applyButton.setVisibility(0);
                }
                return;
            }
            default: {
                // Any action outside 0 to 28 lands here. The third label joins the localized
                // earphone and speaker words with '+' through ViewFactory.appendLocalized. The
                // list is indexed by playTime and answered by OptionDialogListener with tag 12,
                // while the neutral 🔊 button uses tag 13.
                String[] strArr5 = {activity.localize("none"), activity.localize("earphone"), ViewFactory.appendLocalized(new StringBuilder(activity.localize("earphone")), '+', activity, "speaker"), activity.localize("speaker")};
                AlertDialog.Builder builder5 = new AlertDialog.Builder(activity, zenbetro.dialogTheme);
                builder5.setTitle(activity.localize("playtimescreenon"));
                builder5.setSingleChoiceItems((CharSequence[]) strArr5, zenbetro.settings.playTime, new OptionDialogListener(activity, (byte) 12));
                builder5.setPositiveButton(activity.localize("cancel"), new DismissListener());
                builder5.setNeutralButton("🔊", new OptionDialogListener(activity, (byte) 13));
                builder5.show();
                return;
            }
        }
    }
}
