/*
 * One listener serves many buttons: the byte passed at construction picks the branch onClick runs.
 * Toggle branches flip a flag in the static zenbetro.settings, mark the change through
 * zenbetro.settingsDirty or zenbetro.settingsVersion, clear layout caches where needed and give
 * the matching toggle icon 24 when on or 25 when off; some also rebuild the OnLock_Service
 * notification while a service instance exists. Other branches drive the stopwatch and timer, open
 * dialogs, or save text from the activity's input field. The log dialog built by action 9 wires
 * its buttons to new listeners for actions 23, 24 and 25, which use the dialog and text field
 * action 9 stored on the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbetro.ClockWidgetProvider;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; values 0 to 28 have their own case, and every other value,
     * negatives included, falls to the default text-saving branch.
     */
    public final byte action;
    /**
     * Activity whose views, dialogs and timer fields the branches read and replace; the settings
     * object and flags they change are static on zenbetro and shared by every instance.
     */
    public final zenbetro activity;

    public ActionClickListener(zenbetro activity, byte b) {
        this.action = b;
        this.activity = activity;
    }

    /**
     * Runs the branch for action; each branch ends with return except action 24, which breaks out
     * of the switch to the same end.
     */
    @Override
    public final void onClick(View view) {
        byte b = this.action;
        // Stays empty unless action 9 manages to read a log file, in which case the log field
        // shows that file's text.
        String str = "";
        switch (b) {
            case 0:
                // Starts or pauses depending on the shared running flag, then updateStopwatch(0)
                // runs whichever call was made.
                if (zenbetro.stopwatchRunning) {
                    this.activity.pauseStopwatch();
                } else {
                    this.activity.startStopwatch();
                }
                this.activity.updateStopwatch(0);
                return;

            case 1:
                // Flips the lock-screen clock flag; layout caches are cleared before the
                // notification is rebuilt, the rebuild only happens while a service instance
                // exists, and cachedState is reset to -1 afterwards either way.
                ClockSettings settings0 = zenbetro.settings;
                settings0.lockClockEnabled = !settings0.lockClockEnabled;
                zenbetro.settingsDirty = true;
                com.zenbetro.ClockLayout controller1 = OnLock_Service.controller;
                com.zenbetro.ClockLayout.clearCaches();
                OnLock_Service service = OnLock_Service.instance;
                if (service != null) {
                    com.zenbetro.ClockLayout.updateNotification(service);
                }
                OnLock_Service.cachedState = -1;
                // The icon follows the new value, 24 when enabled and 25 when disabled; a missing
                // switch view is skipped.
                if (zenbetro.settings.lockClockEnabled) {
                    ClockItem item = this.activity.lockClockSwitch;
                    if (item != null) {
                        item.setIcon(24, 0);
                    }
                } else {
                    ClockItem item2 = this.activity.lockClockSwitch;
                    if (item2 != null) {
                        item2.setIcon(25, 0);
                    }
                }
                return;

            case 2:
                // Same sequence as action 1, applied to the lock-screen date flag and its switch.
                ClockSettings settings1 = zenbetro.settings;
                settings1.lockDateEnabled = !settings1.lockDateEnabled;
                zenbetro.settingsDirty = true;
                com.zenbetro.ClockLayout controller2 = OnLock_Service.controller;
                com.zenbetro.ClockLayout.clearCaches();
                OnLock_Service service2 = OnLock_Service.instance;
                if (service2 != null) {
                    com.zenbetro.ClockLayout.updateNotification(service2);
                }
                OnLock_Service.cachedState = -1;
                if (zenbetro.settings.lockDateEnabled) {
                    ClockItem item3 = this.activity.lockDateSwitch;
                    if (item3 != null) {
                        item3.setIcon(24, 0);
                    }
                } else {
                    ClockItem item4 = this.activity.lockDateSwitch;
                    if (item4 != null) {
                        item4.setIcon(25, 0);
                    }
                }
                return;

            case 3:
                // Clears caches like actions 1 and 2 but neither rebuilds the notification nor
                // resets cachedState.
                ClockSettings settings2 = zenbetro.settings;
                settings2.forceJapanese = !settings2.forceJapanese;
                zenbetro.settingsDirty = true;
                com.zenbetro.ClockLayout controller3 = OnLock_Service.controller;
                com.zenbetro.ClockLayout.clearCaches();
                // Turning the Japanese texts on forces English off, which the clock would put
                // first. Turning it off leaves English as it is.
                if (zenbetro.settings.forceJapanese) {
                    zenbetro.settings.setPrimaryMode(false);
                    ClockItem item5 = this.activity.secondaryModeToggle;
                    if (item5 != null) {
                        item5.setIcon(24, 0);
                    }
                } else {
                    ClockItem item6 = this.activity.secondaryModeToggle;
                    if (item6 != null) {
                        item6.setIcon(25, 0);
                    }
                }
                return;
            case 4:
                ClockSettings settings3 = zenbetro.settings;
                // Flips compact mode and clears caches; no notification update or version bump
                // follows.
                settings3.compactMode = !settings3.compactMode;
                zenbetro.settingsDirty = true;
                com.zenbetro.ClockLayout controller4 = OnLock_Service.controller;
                com.zenbetro.ClockLayout.clearCaches();
                if (zenbetro.settings.compactMode) {
                    ClockItem item7 = this.activity.compactModeToggle;
                    if (item7 != null) {
                        item7.setIcon(24, 0);
                    }
                } else {
                    ClockItem item8 = this.activity.compactModeToggle;
                    if (item8 != null) {
                        item8.setIcon(25, 0);
                    }
                }
                return;
            case 5:
                ClockSettings settings4 = zenbetro.settings;
                // The flag is flipped through setCustomColors and read back afterwards; the
                // preview is only refreshed when it ends up on.
                settings4.setCustomColors(!settings4.onColorHands);
                if (zenbetro.settings.onColorHands) {
                    ClockItem item9 = this.activity.customColorsToggle;
                    if (item9 != null) {
                        item9.setIcon(24, 0);
                    }
                    this.activity.refreshPreview();
                } else {
                    ClockItem item10 = this.activity.customColorsToggle;
                    if (item10 != null) {
                        item10.setIcon(25, 0);
                    }
                }
                return;
            case 6:
                ClockSettings settings5 = zenbetro.settings;
                // Flips the dial flag through setColorsUpdated, then always re-picks the theme
                // below, whichever way the flag went.
                settings5.setColorsUpdated(!settings5.onColorDial);
                if (zenbetro.settings.onColorDial) {
                    ClockItem item11 = this.activity.autoContrastToggle;
                    if (item11 != null) {
                        item11.setIcon(24, 0);
                    }
                    this.activity.refreshPreview();
                } else {
                    ClockItem item12 = this.activity.autoContrastToggle;
                    if (item12 != null) {
                        item12.setIcon(25, 0);
                    }
                }
                // Pick the white or black theme from the brightness of the background color
                int color = zenbetro.dialColor;
                // The three 8-bit channels of dialColor are summed, range 0 to 765, with the top
                // byte masked out. Example: 0xFFC0C0C0 gives 192+192+192 = 576 > 362, so White
                // with analogStyle 0; 0xFF404040 gives 64+64+64 = 192, so Black with analogStyle
                // 1. settings5 is the same object as zenbetro.settings, so both writes land on one
                // settings object.
                if (((((color >> 16) & 255) + ((color >> 8) & 255)) + (color & 255)) > 362) {
                    String whiteTheme = this.activity.localize("White");
                    zenbetro.settings.analogStyle = 0;
                    settings5.custom2 = whiteTheme;
                    zenbetro.settingsDirty = true;
                } else {
                    String blackTheme = this.activity.localize("Black");
                    zenbetro.settings.analogStyle = 1;
                    settings5.custom2 = blackTheme;
                    zenbetro.settingsDirty = true;
                }
                this.activity.applyTheme();
                // settingsVersion is bumped on every click of this action, whether the flag turned
                // on or off.
                zenbetro.settingsVersion++;
                return;


            case 7:

                ClockSettings settings6 = zenbetro.settings;
                // Flips the colour flag directly instead of through a setter.
                boolean enabled = settings6.onColorIndex;
                boolean toggled = !enabled;

                // The new state is mirrored into zenbetro.colorFilterOn, and colorFilterChanged
                // is raised for the next redraw.
                if (enabled != toggled) {
                    // toggled is always !enabled, so this block runs on every click; it stores the
                    // new value in the settings and in zenbetro.indexColorEnabled and updates
                    // enabled so the icon code below uses the new state.
                    zenbetro.settingsDirty = true;
                    settings6.onColorIndex = toggled;
                    zenbetro.indexColorEnabled = toggled;
                    zenbetro.colorFilterChanged = true;
                    enabled = toggled;
                }

                ClockItem colorFilterToggle = this.activity.colorFilterToggle;
                if (enabled) {
                    if (colorFilterToggle != null) {
                        colorFilterToggle.setIcon(24, 0);
                    }
                    this.activity.refreshPreview();
                } else {
                    if (colorFilterToggle != null) {
                        colorFilterToggle.setIcon(25, 0);
                    }
                }
                zenbetro.settingsVersion++;
                // Caches are cleared before the colour filter is recomputed.
                ClockHelper.clearCaches();
                ClockHelper.updateClockColorFilter();
                return;


            case 8:
                // Action 8 opens settings page 24 and action 10 opens page 25.
                this.activity.showSettingsPage(24);
                return;

            case 9:

                // Builds the stopwatch log dialog. The title, body, scroll view, list and text
                // field are created anew on every click and stored on the activity, replacing
                // earlier references, so the copy, delete and dismiss actions act on the latest
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, zenbetro.dialogTheme);
                this.activity.dialogTitleItem = new ClockItem(this.activity);
                activity.dialogTitleItem.asPanel();
                activity.dialogTitleItem.setOrientation(1);
                activity.dialogTitleHolder = new ClockWidgetHolder(activity);
                // The title spans 0.6 of the screen width, for example 600 of 1000.
                activity.dialogTitleItem.addHolder(activity.dialogTitleHolder, ClockHelper.createLayoutParams(zenbetro.baseSize, 1, (int) (zenbetro.screenWidth * 0.6)));
                activity.dialogBodyLayout = new ClockItem(activity);
                activity.dialogBodyLayout.setOrientation(1);
                activity.dialogBodyLayout.asPanel();

                activity.dialogScrollView = new ScrollView(activity);

                activity.dialogListItem = new ClockItem(activity);
                activity.dialogListItem.asPanel();
                activity.dialogListItem.setOrientation(1);
                // The list sits inside a ScrollView so a long log can scroll within the dialog.
                activity.dialogScrollView.addView(activity.dialogListItem.view, ClockHelper.createLayoutParams(0, 1, zenbetro.screenWidth));

                activity.logTextField = new InputField(activity);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 19 dp.
                activity.logTextField.editText.setTextSize(1, 19.0F);

                // Show the content of the first readable stopwatch log file
                for (File file : new File(activity.getFilesDir().toString()).listFiles()) {
                    // Only the first file in the files directory whose name starts with
                    // stopwatchlog (case-sensitive, the false argument) and reads without
                    // IOException is shown; a file that fails to read is skipped and the scan goes
                    // on.
                    if (StringsKt.startsWith(file.getName(), "stopwatchlog", false)) {
                        try {
                            StringBuilder builder1 = new StringBuilder();
                            FileReader fileReader = new FileReader(activity.getFilesDir() + "/" + file.getName());
                            BufferedReader bufferedReader = new BufferedReader(fileReader);
                            while (true) {
                                String line = bufferedReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                // Every line gets a trailing newline, so a two-line file with
                                // lines a and b becomes "a\nb\n".
                                builder1.append(line).append("\n");
                            }
                            bufferedReader.close();
                            str = builder1.toString();
                            break;

                        } catch (IOException e) {
                        }
                    }
                }
                activity.logTextField.editText.setText(str);
                activity.dialogListItem.container.addView(activity.logTextField.editText, ClockHelper.createLayoutParams(0, 1, (int) (zenbetro.screenWidth * 0.6)));
                activity.dialogBodyLayout.container.addView(activity.dialogScrollView, ClockHelper.createLayoutParams(0, 1, zenbetro.screenWidth));



                // OK button
                ClockItem okButton = new ClockItem(activity);
                okButton.setIcon(1, 1);
                okButton.label.setText(activity.localize("ok"));
                // Action 23 dismisses currentDialog, the dialog stored further down.
                okButton.setOnClick(new ActionClickListener(activity, (byte) 23));

                // Button row
                ClockItem buttonRow = ViewFactory.createRow(activity);
                // Copy button
                ClockItem copyButton = new ClockItem(activity);
                copyButton.setIcon(8, 1);
                // Action 24 copies the log field's text to the clipboard.
                copyButton.setOnClick(new ActionClickListener(activity, (byte) 24));

                // firstSpacer and secondSpacer are empty panels sized 0.02 of the screen width,
                // used as gaps between the buttons.
                ClockItem firstSpacer = new ClockItem(activity);
                firstSpacer.asPanel();
                buttonRow.addItem(copyButton, ClockHelper.createLayoutParams((int) (zenbetro.baseSize * 0.7), 0, (int) (zenbetro.baseSize * 0.7)), false);
                // The item returned by attachItem, given the row and firstSpacer, becomes the
                // delete button, which is added to the row after this call.
                ClockItem deleteButton = ViewFactory.attachItem(buttonRow, firstSpacer, ClockHelper.createLayoutParams((int) (zenbetro.baseSize * 0.7), 0, (int) (zenbetro.screenWidth * 0.02)), false, activity);


                // Delete button
                deleteButton.setIcon(3, 1);
                // Action 25 asks for confirmation before deleting.
                deleteButton.setOnClick(new ActionClickListener(activity, (byte) 25));
                ClockItem secondSpacer = new ClockItem(activity);
                secondSpacer.asPanel();
                buttonRow.addItem(deleteButton, ClockHelper.createLayoutParams((int) (zenbetro.baseSize * 0.7), 0, (int) (zenbetro.baseSize * 0.7)), false);
                buttonRow.addItem(secondSpacer, ClockHelper.createLayoutParams((int) (zenbetro.baseSize * 0.7), 0, (int) (zenbetro.screenWidth * 0.02)), false);

                // The OK width subtracts the two 0.7·baseSize buttons from 0.68 of the screen
                // width; with screenWidth 1000 and baseSize 100 that is 680 - 140 = 540.
                buttonRow.addItem(okButton, ClockHelper.createLayoutParams((int) (zenbetro.baseSize * 0.7), 0, (int) (zenbetro.screenWidth * 0.68) - (int) (zenbetro.baseSize * 1.40)), false);

                activity.dialogBodyLayout.addItem(buttonRow, ClockHelper.createLayoutParams(zenbetro.baseSize, 0, (int) (zenbetro.screenWidth * 0.7)), true);

                // Both the holder and its textView are null-checked before the localized app name
                // is set as the title.
                if (activity.dialogTitleHolder != null) {
                    TextView titleView = activity.dialogTitleHolder.textView;
                    if (titleView != null) {
                        titleView.setText(activity.localize("app_name"));
                    }
                }
                builder.setCustomTitle(activity.dialogTitleItem.view);
                builder.setView(activity.dialogBodyLayout.view);
                // The shown dialog is kept in currentDialog so actions 11, 23 and the default
                // branch can dismiss it.
                activity.currentDialog = builder.show();
                ClockHelper.applyThemeColors(activity);
                activity.styleDialog();
                return;

            case 10:
                this.activity.showSettingsPage(25);
                return;

            case 11:

                // Hides the soft keyboard for textInputField, then dismisses currentDialog;
                // getClass() on a null service or dialog throws NullPointerException before any
                // cast or call.
                Object systemService = this.activity.getSystemService("input_method");
                systemService.getClass();
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                inputMethodManager.hideSoftInputFromWindow(this.activity.textInputField.editText.getWindowToken(), 0);
                Dialog dialog2 = this.activity.currentDialog;
                dialog2.getClass();
                dialog2.dismiss();
                return;

            case 12:

                Context context3 = view.getContext();
                context3.getClass();
                // Without exact-alarm permission, on API 31 and later the system exact-alarm
                // settings screen opens and OnLock_Service is started with bPermission4 set,
                // ignoring any exception from that start; below API 31 nothing happens. With the
                // permission already held, exactAlarmRow is hidden, 8 being View.GONE.
                if (!ClockHelper.canScheduleExactAlarms(context3)) {
                    Context context4 = view.getContext();
                    context4.getClass();
                    if (Build.VERSION.SDK_INT >= 31) {
                        Intent intent4 = new Intent();
                        intent4.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        context4.startActivity(intent4);
                        try {
                            Intent intent5 = new Intent(context4, OnLock_Service.class);
                            intent5.putExtra("bPermission4", true);
                            ServiceStarter.start(context4, intent5);
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                    return;
                }
                ClockItem item15 = this.activity.exactAlarmRow;
                if (item15 != null) {
                    item15.setVisibility(8);
                    return;
                }
                return;

            case 13:
                // White preset: theme fields first, then custom colours switched on, then the
                // colors entries written, so these entries are the last values set before
                // settingsVersion is bumped and refreshSettings(true) runs.
                ClockSettings settings7 = zenbetro.settings;
                String whiteTheme2 = this.activity.localize("White");
                zenbetro.settings.analogStyle = 0;
                settings7.custom2 = whiteTheme2;
                zenbetro.settingsDirty = true;
                this.activity.applyTheme();
                settings7.setCustomColors(true);
                // Each run of four entries starting at 24, 32, 48 or 60 gets 255,0,0,0, and the
                // runs at 52 and 64 get 255,255,255,255; action 14 writes the opposite patterns.
                settings7.colors[24] = 255;
                settings7.colors[25] = 0;
                settings7.colors[26] = 0;
                settings7.colors[27] = 0;
                settings7.colors[32] = 255;
                settings7.colors[33] = 0;
                settings7.colors[34] = 0;
                settings7.colors[35] = 0;
                settings7.colors[64] = 255;
                settings7.colors[65] = 255;
                settings7.colors[66] = 255;
                settings7.colors[67] = 255;
                settings7.colors[52] = 255;
                settings7.colors[53] = 255;
                settings7.colors[54] = 255;
                settings7.colors[55] = 255;
                settings7.colors[48] = 255;
                settings7.colors[49] = 0;
                settings7.colors[50] = 0;
                settings7.colors[51] = 0;
                settings7.colors[60] = 255;
                settings7.colors[61] = 0;
                settings7.colors[62] = 0;
                settings7.colors[63] = 0;
                zenbetro.settingsVersion++;
                this.activity.refreshSettings(true);
                return;

            case 14:
                // Black preset; same order as action 13 with analogStyle 1 and the colour runs
                // swapped.
                ClockSettings settings8 = zenbetro.settings;
                String blackTheme2 = this.activity.localize("Black");
                settings8.analogStyle = 1;
                settings8.custom2 = blackTheme2;
                zenbetro.settingsDirty = true;
                this.activity.applyTheme();
                settings8.setCustomColors(true);
                settings8.colors[24] = 255;
                settings8.colors[25] = 255;
                settings8.colors[26] = 255;
                settings8.colors[27] = 255;
                settings8.colors[32] = 255;
                settings8.colors[33] = 255;
                settings8.colors[34] = 255;
                settings8.colors[35] = 255;
                settings8.colors[64] = 255;
                settings8.colors[65] = 0;
                settings8.colors[66] = 0;
                settings8.colors[67] = 0;
                settings8.colors[52] = 255;
                settings8.colors[53] = 0;
                settings8.colors[54] = 0;
                settings8.colors[55] = 0;
                settings8.colors[48] = 255;
                settings8.colors[49] = 255;
                settings8.colors[50] = 255;
                settings8.colors[51] = 255;
                settings8.colors[60] = 255;
                settings8.colors[61] = 255;
                settings8.colors[62] = 255;
                settings8.colors[63] = 255;
                zenbetro.settingsVersion++;
                this.activity.refreshSettings(true);
                return;

            case 15:
                ClockSettings settings9 = zenbetro.settings;
                // Sets all three hand names to their default1 values; bitmaps are only reloaded
                // while a service instance exists, otherwise only the settings change.
                settings9.customHours = "default1hour";
                zenbetro.settingsDirty = true;
                settings9.customMinutes = "default1minutes";
                zenbetro.settingsDirty = true;
                settings9.customSeconds = "default1seconds";
                zenbetro.settingsDirty = true;
                com.zenbetro.ClockLayout controller15 = OnLock_Service.controller;
                OnLock_Service service3 = OnLock_Service.instance;
                if (service3 != null) {
                    com.zenbetro.ClockLayout.loadHandBitmaps(service3);
                }
                zenbetro.settingsVersion++;
                this.activity.refreshSettings(true);
                return;

            case 16:
                // Decrements stepCount but never below zero: 0 becomes -1 and is reset to 0, while
                // 3 becomes 2.
                int i = this.activity.stepCount - 1;
                this.activity.stepCount = i;
                if (i < 0) {
                    this.activity.stepCount = 0;
                }
                return;

            case 17:
                ClockSettings settings10 = zenbetro.settings;
                // Clears all three hand names to empty strings, then follows the same reload and
                // refresh steps as action 15.
                settings10.customHours = "";
                zenbetro.settingsDirty = true;
                settings10.customMinutes = "";
                zenbetro.settingsDirty = true;
                settings10.customSeconds = "";
                zenbetro.settingsDirty = true;
                com.zenbetro.ClockLayout controller17 = OnLock_Service.controller;
                OnLock_Service service4 = OnLock_Service.instance;
                if (service4 != null) {
                    com.zenbetro.ClockLayout.loadHandBitmaps(service4);
                }
                zenbetro.settingsVersion++;
                this.activity.refreshSettings(true);
                return;

            case 18:

                // Actions 18 to 21 open dialogs 1006 to 1009 through onCreateDialog.
                this.activity.onCreateDialog(1006);
                return;

            case 19:

                this.activity.onCreateDialog(1007);
                return;

            case 20:
                this.activity.onCreateDialog(1008);
                return;

            case 21:
                this.activity.onCreateDialog(1009);
                return;

            case 22:
                // Dismisses secondaryDialog; getClass() throws if it is null.
                Dialog dialog3 = this.activity.secondaryDialog;
                dialog3.getClass();
                dialog3.dismiss();
                return;

            case 23:
                // OK button of the log dialog; closes currentDialog.
                Dialog dialog4 = this.activity.currentDialog;
                dialog4.getClass();
                dialog4.dismiss();
                return;

            case 24:
                // Copies only non-empty text, labelled with the app name, and confirms with a
                // toast; empty text does nothing.
                ClipboardManager clipboardManager = (ClipboardManager) this.activity.getSystemService("clipboard");

                String text = this.activity.logTextField.editText.getText().toString();
                if (text.length() > 0) {
                    ClipData clipData = ClipData.newPlainText(this.activity.localize("app_name"), text);
                    clipboardManager.getClass();
                    clipboardManager.setPrimaryClip(clipData);
                    this.activity.showToast(this.activity.localize("Thecopywassuccessful"));
                    break;
                }
                break;
            case 25:
                // Confirmation dialog: cancel uses DismissListener, and OK passes code 21 to
                // OptionDialogListener.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity, zenbetro.dialogTheme);
                builder2.setTitle(this.activity.localize("Areyousureyouwanttodelete"));
                // Cancel button.
                builder2.setNegativeButton(this.activity.localize("cancel"), new DismissListener());
                // Ok button.
                builder2.setPositiveButton(this.activity.localize("ok"), new OptionDialogListener(this.activity, (byte) 21));
                builder2.show();
                return;

            case 26:
                // Increments stepCount with no upper bound; action 16 is the clamped counterpart.
                this.activity.stepCount++;
                return;

            case 27:
                this.activity.stopTimer();
                return;

            case 28:
                // Stops any current timer, then computes the duration in int milliseconds: 1 h 2
                // min 3 s gives 3600000 + 120000 + 3000 = 3723000. The int sum stays exact only
                // below Integer.MAX_VALUE, about 596 hours.
                this.activity.stopTimer();
                int hoursMillis = this.activity.timerHours * 3600000;
                int minutesMillis = this.activity.timerMinutes * 60000 + hoursMillis;
                this.activity.timerDuration = (long) (this.activity.timerSeconds * 1000 + minutesMillis);

                // timerEndTime is set to the current time plus the settings' timeAdjust offset;
                // the length is kept separately in timerDuration.
                this.activity.timerEndTime = System.currentTimeMillis() + zenbetro.settings.timeAdjust;
                // Store the chosen timer values in the settings.
                if (zenbetro.settings.timerHours != this.activity.timerHours) {
                    // Each timer value is written and marked dirty only when it differs from the
                    // stored one.
                    ClockSettings settings11 = zenbetro.settings;
                    settings11.timerHours = this.activity.timerHours;
                    zenbetro.settingsDirty = true;
                }
                if (zenbetro.settings.timerMinutes != this.activity.timerMinutes) {
                    ClockSettings settings12 = zenbetro.settings;
                    settings12.timerMinutes = this.activity.timerMinutes;
                    zenbetro.settingsDirty = true;
                }
                if (zenbetro.settings.timerSeconds != this.activity.timerSeconds) {
                    ClockSettings settings13 = zenbetro.settings;
                    settings13.timerSeconds = this.activity.timerSeconds;
                    zenbetro.settingsDirty = true;
                }

                // Set the boolean value that the timer has been set.
                zenbetro.timerChanged = true;

                // Auto-start happens only when the timer is not already started and autoStartTimer
                // is set; otherwise the timer stays stopped after stopTimer above.
                if (!this.activity.timerStarted && this.activity.autoStartTimer) {
                    this.activity.startTimer();
                    return;
                }
                return;

            default:
                // Saves the input field's text to the setting chosen by editTarget, then saves
                // settings and dismisses currentDialog.
                ClockSettings settings14 = zenbetro.settings;
                String inputText = this.activity.textInputField.editText.getText().toString();

                // Text shown by the service.
                if (this.activity.editTarget == 2) {
                    settings14.getClass();
                    inputText.getClass();
                    settings14.customStatus = inputText;
                    // If the service is running, redraw it with the new text.
                    com.zenbetro.ClockLayout controller = OnLock_Service.controller;
                    // With no running service the text is only stored; with one, the widget is
                    // flagged for redraw and the notification rebuilt.
                    if (OnLock_Service.instance != null) {
                        ClockWidgetProvider.needsRedraw = true;
                        OnLock_Service service5 = OnLock_Service.instance;
                        if (service5 != null) {
                            com.zenbetro.ClockLayout.updateNotification(service5);
                        }
                    }
                } else {
                    // Check for the label string.
                    byte target = this.activity.editTarget;
                    // Target 0 sets the primary label and 1 the secondary; any other value stores
                    // nothing, but the label flags and version below are still updated.
                    if (target == 0) {
                        settings14.getClass();
                        inputText.getClass();
                        settings14.primaryLabel = inputText;
                    } else if (target == 1) {
                        settings14.getClass();
                        inputText.getClass();
                        settings14.secondaryLabel = inputText;
                    }
                    zenbetro.labelsChanged = true;
                    zenbetro.labelCacheIndex = -1;
                    zenbetro.settingsVersion++;
                }
                // settingsDirty is raised after saveSettings, so the settings stay marked dirty
                // after this save.
                this.activity.saveSettings();
                zenbetro.settingsDirty = true;
                Dialog dialog = this.activity.currentDialog;
                dialog.getClass();
                dialog.dismiss();
                return;
        }
    }
}
