/*
 * Turns a tap in one of the activity's single-choice option dialogs into a settings change. The
 * byte mode fixed at construction picks which setting the tapped index controls. onClick switches
 * on mode. Most branches write the index into the shared static settings only when it differs from
 * the stored value, raise the static dirty flags, refresh the activity and dismiss the activity's
 * optionDialog, while modes 17 to 21 go to private helpers. Mode 9 restores a long list of
 * settings to defaults and may restart the activity, and any mode outside 0 to 21 sends the user
 * to the battery optimization screen if the app is not exempt. Label updates on holder text views
 * go through the activity's localize lookup and are skipped when the holder or its text view is
 * null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWidgetProvider;
import com.zenbetro.OnLock_Service;
import com.zenbetro.OnLock_ServiceSpeak;
import com.zenbetro.R;
import com.zenbetro.zenbetro;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

/**
 * Keeps no mutable state of its own: everything it reads or writes lives in static fields of the
 * activity class or in fields of the activity instance, so two listeners with different modes can
 * run against the same settings.
 */
public final class OptionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 21 each have a case, and every other byte value,
     * negatives included, falls to the battery optimization default.
     */
    public final byte mode;
    /**
     * Supplies optionDialog, deleteDialog, the label holders, localize and the refresh methods
     * that the branches call after changing a setting.
     */
    public final zenbetro activity;

    /**
     * Both fields are final, so a listener's mode and activity cannot change after the dialog is
     * built.
     */
    public OptionDialogListener(zenbetro activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Cancels the dialog before anything else, then stores the animation index only when it
     * differs, so choosing the current entry leaves settingsDirty untouched. Label text exists for
     * indexes 0, 1 and 2, and any other index leaves the label as it was. The header text and
     * refreshSettings run whether or not the value changed.
     */
    private void applyFlipStyle(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        int oldStyle = zenbetro.settings.clockAnimation;
        if (oldStyle != which) {
            zenbetro.settings.clockAnimation = which;
            zenbetro.settingsDirty = true;
        }
        // The label holder is static and may be null when its row is not built; each setText is
        // also guarded on the text view being present.
        if (zenbetro.clockAnimationHolder != null) {
            TextView textView = zenbetro.clockAnimationHolder.textView;
            if (which == 0) {
                if (textView != null) {
                    textView.setText(this.activity.localize("none"));
                }
            } else if (which == 1) {
                if (textView != null) {
                    textView.setText(this.activity.localize("RollingNumber"));
                }
            } else if (which == 2 && textView != null) {
                textView.setText(this.activity.localize("FlipClock"));
            }
        }
        // Rewrites the header row's caption with the localized "ClockAnimation" text; the inner
        // null check repeats the outer one on the same field read again.
        if (this.activity.animationHolder != null) {
            String animationText = this.activity.localize("ClockAnimation");
            ClockWidgetHolder holder = this.activity.animationHolder;
            if (holder != null && holder.textView != null) {
                holder.textView.setText(animationText);
            }
        }
        // Runs even when the index was unchanged, so reselecting the current animation still
        // refreshes the settings screen.
        this.activity.refreshSettings();
    }

    /**
     * Stores the tapped index as timeZonePos. Closing goes through the activity's optionDialog
     * field rather than the dialogInterface argument, which this helper never uses.
     */
    private void applyNumberMode(DialogInterface dialogInterface, int which) {
        int oldMode = zenbetro.settings.timeZonePos;
        if (oldMode != which) {
            zenbetro.settings.timeZonePos = which;
            // An index above 1 cannot stay in one-line mode, so one-line is switched off: with
            // oneLine true, tapping index 2 calls setOneLine(false), while index 1 keeps it on.
            if (zenbetro.settings.oneLine && which > 1) {
                zenbetro.settings.setOneLine(false);
            }
            // The views are refreshed before the dirty flags are raised. Resetting lastSlot to -1
            // appears in every branch that changes a layout value.
            this.activity.refreshViews();
            zenbetro.settingsDirty = true;
            zenbetro.viewsDirty = true;
            zenbetro.lastSlot = -1;
        }
        // The dialog is dismissed even when nothing changed; the null check covers an activity
        // whose optionDialog was never assigned.
        Dialog dialog = this.activity.optionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same flow as applyNumberMode but writes the battery setting, including the rule that an
     * index above 1 turns one-line mode off.
     */
    private void applyLayoutMode(DialogInterface dialogInterface, int which) {
        int oldMode = zenbetro.settings.battery;
        if (oldMode != which) {
            zenbetro.settings.battery = which;
            if (zenbetro.settings.oneLine && which > 1) {
                zenbetro.settings.setOneLine(false);
            }
            this.activity.refreshViews();
            zenbetro.settingsDirty = true;
            zenbetro.viewsDirty = true;
            zenbetro.lastSlot = -1;
        }
        Dialog dialog = this.activity.optionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Stores displayMode and raises needsRefresh in addition to the flags the other layout
     * branches set.
     */
    private void applySoundMode(DialogInterface dialogInterface, int which) {
        int oldMode = zenbetro.settings.displayMode;
        if (oldMode != which) {
            zenbetro.settings.displayMode = which;
            // Overlays are removed only on a move from a non-zero mode to 0: old 2 and tapped 0
            // removes them, old 0 and tapped 1 does not, and old 0 tapped again never gets here
            // because of the outer change check.
            if (oldMode != 0 && which == 0) {
                ClockLayout.removeOverlays(true, true);
            }
            this.activity.refreshViews();
            zenbetro.settingsDirty = true;
            zenbetro.viewsDirty = true;
            zenbetro.needsRefresh = true;
            zenbetro.lastSlot = -1;
        }
        Dialog dialog = this.activity.optionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the log path as the app's files directory plus the separator plus "stopwatchlog.txt".
     * File.delete returns false instead of throwing when the file is absent, and any exception is
     * swallowed, so the steps after it always run.
     */
    private void deleteStopwatchLog(DialogInterface dialogInterface, int which) {
        try {
            new File(this.activity.getFilesDir() + File.separator + "stopwatchlog.txt").delete();
        } catch (Exception e) {
        }
        // The on-screen log field is cleared and the toast shown whether or not the file was
        // actually removed. This helper closes deleteDialog, not optionDialog.
        this.activity.logTextField.editText.setText("");
        this.activity.showToast(this.activity.localize("Thealarmhasbeendeleted"));
        Dialog dialog = this.activity.deleteDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The which argument is the tapped list index. Modes 13 and 21 and the default branch ignore
     * it, and modes 3, 10, 12 and 16 cancel dialogInterface first while most other modes dismiss
     * the activity's optionDialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                // Index 2 opens the alarm picker both when it is newly chosen and when it is
                // chosen again, so the picker can be reopened; reselecting any other index only
                // closes the dialog.
                int oldMode = zenbetro.settings.alarmMode;
                if (oldMode != which) {
                    zenbetro.settings.alarmMode = which;
                    if (which == 2) {
                        this.activity.showAlarmPicker();
                    }
                    this.activity.refreshViews();
                    zenbetro.settingsDirty = true;
                } else if (oldMode == 2) {
                    this.activity.showAlarmPicker();
                }
                // Unlike the other cases, this dismiss has no null check on optionDialog.
                Dialog dialog = this.activity.optionDialog;
                dialog.dismiss();
                return;
            case 1:
                // Volume follows the same rule as timeZonePos and battery: an index above 1 forces
                // one-line mode off before the views refresh.
                if (zenbetro.settings.volume != which) {
                    zenbetro.settings.volume = which;
                    if (zenbetro.settings.oneLine && which > 1) {
                        zenbetro.settings.setOneLine(false);
                    }
                    this.activity.refreshViews();
                    zenbetro.settingsDirty = true;
                    zenbetro.viewsDirty = true;
                    zenbetro.lastSlot = -1;
                }
                Dialog dialog2 = this.activity.optionDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 2:
                // Output types 0 to 3 map to the Music, Phone, Ringtone and Alarm labels; an index
                // above 3 is still stored but leaves the label unchanged. This case calls no
                // refreshViews.
                if (zenbetro.settings.volumeType != which) {
                    zenbetro.settings.volumeType = which;
                    zenbetro.settingsDirty = true;
                    // This is called after volumeType is stored, so it runs with the new mode.
                    // Reselecting the current output skips everything, and this case never
                    // dismisses optionDialog.
                    ClockLayout.readSystemVolume();
                    // Each branch reads volumeType back after the write, so it matches the index
                    // just stored.
                    if (zenbetro.settings.volumeType == 0) {
                        if (zenbetro.soundHolder != null) {
                            TextView textView = zenbetro.soundHolder.textView;
                            if (textView != null) {
                                textView.setText(this.activity.localize("Music"));
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (zenbetro.settings.volumeType == 1) {
                        if (zenbetro.soundHolder != null) {
                            TextView textView2 = zenbetro.soundHolder.textView;
                            if (textView2 != null) {
                                textView2.setText(this.activity.localize("Phone"));
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (zenbetro.settings.volumeType == 2) {
                        if (zenbetro.soundHolder != null) {
                            TextView textView3 = zenbetro.soundHolder.textView;
                            if (textView3 != null) {
                                textView3.setText(this.activity.localize("Ringtone"));
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (zenbetro.settings.volumeType == 3) {
                        if (zenbetro.soundHolder != null) {
                            TextView textView4 = zenbetro.soundHolder.textView;
                            if (textView4 != null) {
                                textView4.setText(this.activity.localize("Alarm"));
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 3:
                // The icon colour is written and settingsDirty set even when the tapped index
                // equals the stored one, so this case has no change check.
                dialogInterface.cancel();
                zenbetro.settings.appIconColor = which;
                zenbetro.settingsDirty = true;
                if (zenbetro.colorHolder != null) {
                    TextView textView5 = zenbetro.colorHolder.textView;
                    // Indexes 0 to 7 each have a label, Default followed by seven colour names; an
                    // index above 7 leaves the text view as it was.
                    switch (which) {
                        case 0:
                            if (textView5 != null) {
                                textView5.setText(this.activity.localize("Default"));
                                break;
                            }
                            break;
                        case 1:
                            if (textView5 != null) {
                                textView5.setText(this.activity.localize("red"));
                                break;
                            }
                            break;
                        case 2:
                            if (textView5 != null) {
                                textView5.setText(this.activity.localize("orange"));
                                break;
                            }
                            break;
                        case 3:
                            if (textView5 != null) {
                                textView5.setText(this.activity.localize("yellow"));
                                break;
                            }
                            break;
                        case 4:
                            if (textView5 != null) {
                                textView5.setText(this.activity.localize("green"));
                                break;
                            }
                            break;
                        case 5:
                            if (textView5 != null) {
                                textView5.setText(this.activity.localize("blue"));
                                break;
                            }
                            break;
                        case 6:
                            if (textView5 != null) {
                                textView5.setText(this.activity.localize("indigo"));
                                break;
                            }
                            break;
                        case 7:
                            if (textView5 != null) {
                                textView5.setText(this.activity.localize("purple"));
                            }
                            break;
                    }
                }
                // Sets the header row's own caption to the localized "AppIconColor" text after the
                // value label has been updated.
                if (this.activity.iconColorHolder != null) {
                    String iconColorText = this.activity.localize("AppIconColor");
                    ClockWidgetHolder holder = this.activity.iconColorHolder;
                    if (holder != null && holder.textView != null) {
                        holder.textView.setText(iconColorText);
                    }
                }
                // Called after both label writes, in every pass through this case.
                this.activity.updateStatus();
                return;
            case 4:
                // Display type for the time zone row; the same store, refresh, flag and dismiss
                // sequence as the layout helpers, with no one-line rule.
                if (zenbetro.settings.timeZoneShowType != which) {
                    zenbetro.settings.timeZoneShowType = which;
                    this.activity.refreshViews();
                    zenbetro.settingsDirty = true;
                    zenbetro.viewsDirty = true;
                    zenbetro.lastSlot = -1;
                }
                Dialog dialog3 = this.activity.optionDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            case 5:
                // settingsDirty is set before the index is examined, so even index 2, which
                // changes no setting here, marks the settings dirty.
                zenbetro.settingsDirty = true;
                if (which == 0) {
                    if (zenbetro.ringtoneHolder != null) {
                        TextView textView6 = zenbetro.ringtoneHolder.textView;
                        if (textView6 != null) {
                            textView6.setText(this.activity.localize("none"));
                        }
                    }
                    // The current sound is released before the ringtone is replaced, for both the
                    // none and default choices.
                    ClockLayout.releaseSound();
                    // Index 0 stores an empty name with 0 and index 1 an empty name with -2; the
                    // number, not the name, is what tells the two choices apart.
                    zenbetro.settings.setRingtone("", 0);
                    // updateCount is bumped only for the two choices that replace the ringtone.
                    zenbetro.updateCount++;
                    this.activity.refreshUi();
                } else if (which == 1) {
                    if (zenbetro.ringtoneHolder != null) {
                        TextView textView7 = zenbetro.ringtoneHolder.textView;
                        if (textView7 != null) {
                            textView7.setText(this.activity.localize("Default"));
                        }
                    }
                    ClockLayout.releaseSound();
                    zenbetro.settings.setRingtone("", -2);
                    zenbetro.updateCount++;
                    this.activity.refreshUi();
                } else if (which == 2) {
                    // Index 2 hands off to the activity's dialog 1013 and leaves the ringtone
                    // settings untouched; optionDialog is still dismissed below.
                    this.activity.onCreateDialog(1013);
                }
                Dialog dialog4 = this.activity.optionDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                }
                return;
            case 6:
                // Only styles 0 and 1 apply a preset; any other index stores clockStyle and then
                // runs the same refresh steps after the presets with no colour or spacing change.
                if (zenbetro.settings.clockStyle != which) {
                    zenbetro.settings.clockStyle = which;
                    this.activity.refreshViews();
                    zenbetro.settingsDirty = true;
                    if (zenbetro.settings.clockStyle == 0) {
                        zenbetro.settings.setAnimated(false);
                        // Style 0 clears the paused state only when optS2 is set, and style 1 sets
                        // it only when optS2 is clear; the icon update then reads optS2 again to
                        // choose icon 24 or 25.
                        if (zenbetro.settings.optS2) {
                            zenbetro.settings.setPaused(false);
                            if (this.activity.itemHolder != null) {
                                if (zenbetro.settings.optS2) {
                                    this.activity.itemHolder.setIcon(24, 0);
                                } else {
                                    this.activity.itemHolder.setIcon(25, 0);
                                }
                            }
                        }
                        // Fixed values go into selected slots of the colors array, and every slot
                        // not listed keeps its current value. Style 1 also writes slots 105 to
                        // 107, which style 0 leaves alone.
                        zenbetro.settings.colors[28] = 255;
                        zenbetro.settings.colors[64] = 255;
                        zenbetro.settings.colors[68] = 255;
                        zenbetro.settings.colors[52] = 255;
                        zenbetro.settings.colors[25] = 0;
                        zenbetro.settings.colors[26] = 0;
                        zenbetro.settings.colors[27] = 0;
                        zenbetro.settings.colors[33] = 0;
                        zenbetro.settings.colors[34] = 0;
                        zenbetro.settings.colors[35] = 0;
                        zenbetro.settings.colors[37] = 0;
                        zenbetro.settings.colors[38] = 0;
                        zenbetro.settings.colors[39] = 0;
                        zenbetro.settings.colors[49] = 0;
                        zenbetro.settings.colors[50] = 0;
                        zenbetro.settings.colors[51] = 0;
                        zenbetro.settings.colors[57] = 180;
                        zenbetro.settings.colors[58] = 180;
                        zenbetro.settings.colors[59] = 180;
                        zenbetro.settings.colors[61] = 0;
                        zenbetro.settings.colors[62] = 0;
                        zenbetro.settings.colors[63] = 0;
                        // Style 0 uses 136 and 205, the same numbers the reset in mode 9 gives
                        // dayX and dateX; style 1 uses 120 and 180.
                        zenbetro.settings.setSpacingX(136);
                        zenbetro.settings.setSpacingU(205);
                    } else if (zenbetro.settings.clockStyle == 1) {
                        zenbetro.settings.setAnimated(true);
                        if (!zenbetro.settings.optS2) {
                            zenbetro.settings.setPaused(true);
                            if (this.activity.itemHolder != null) {
                                if (zenbetro.settings.optS2) {
                                    this.activity.itemHolder.setIcon(24, 0);
                                } else {
                                    this.activity.itemHolder.setIcon(25, 0);
                                }
                            }
                        }
                        zenbetro.settings.colors[28] = 0;
                        zenbetro.settings.colors[64] = 0;
                        zenbetro.settings.colors[68] = 0;
                        zenbetro.settings.colors[52] = 0;
                        zenbetro.settings.colors[25] = 0;
                        zenbetro.settings.colors[26] = 61;
                        zenbetro.settings.colors[27] = 137;
                        zenbetro.settings.colors[33] = 0;
                        zenbetro.settings.colors[34] = 61;
                        zenbetro.settings.colors[35] = 137;
                        zenbetro.settings.colors[37] = 0;
                        zenbetro.settings.colors[38] = 61;
                        zenbetro.settings.colors[39] = 137;
                        zenbetro.settings.colors[49] = 0;
                        zenbetro.settings.colors[50] = 61;
                        zenbetro.settings.colors[51] = 137;
                        zenbetro.settings.colors[57] = 0;
                        zenbetro.settings.colors[58] = 61;
                        zenbetro.settings.colors[59] = 137;
                        zenbetro.settings.colors[61] = 0;
                        zenbetro.settings.colors[62] = 61;
                        zenbetro.settings.colors[63] = 137;
                        zenbetro.settings.colors[105] = 0;
                        zenbetro.settings.colors[106] = 61;
                        zenbetro.settings.colors[107] = 137;
                        zenbetro.settings.setSpacingX(120);
                        zenbetro.settings.setSpacingU(180);
                    }
                    // These run once per real change, after either preset, so theme colours, UI
                    // and layout are rebuilt from the values just written.
                    zenbetro.viewsDirty = true;
                    ClockHelper.applyThemeColors(this.activity);
                    this.activity.refreshUi();
                    this.activity.refreshLayout();
                    zenbetro.updateCount++;
                }
                Dialog dialog5 = this.activity.optionDialog;
                if (dialog5 != null) {
                    dialog5.dismiss();
                    return;
                }
                return;
            case 7:
                // Index 0 asks for a short weekday, 1 for a full one and 2 for none. Only the
                // first matching rule in each chain applies, and StringsKt.replace with ignoreCase
                // false changes every occurrence. For example, a datePattern of "yyyy.MM.dd(EEEE)"
                // becomes "yyyy.MM.dd(EEE)".
                if (zenbetro.settings.dateStyle != which) {
                    zenbetro.settings.dateStyle = which;
                    if (which == 0) {
                        if (StringsKt.contains(zenbetro.settings.datePattern, "EEEE", false)) {
                            zenbetro.settings.datePattern = StringsKt.replace(zenbetro.settings.datePattern, "EEEE", "EEE", false);
                        } else if (StringsKt.contains(zenbetro.settings.timePattern, "EEEE", false)) {
                            zenbetro.settings.timePattern = StringsKt.replace(zenbetro.settings.timePattern, "EEEE", "EEE", false);
                        } else if (!StringsKt.contains(zenbetro.settings.timePattern, "E", false)) {
                            StringBuilder timePatternBuilder = new StringBuilder();
                            timePatternBuilder.append(zenbetro.settings.timePattern);
                            zenbetro.settings.timePattern = timePatternBuilder.append(" E").toString();
                        }
                    } else if (which == 1) {
                        // Runs are tested longest first because contains("EEE") also matches
                        // inside "EEEE". datePattern is checked before timePattern, so at most one
                        // of the two patterns changes. For example, "MM/dd EEE" becomes "MM/dd
                        // EEEE".
                        if (StringsKt.contains(zenbetro.settings.datePattern, "EEEEE", false)) {
                            zenbetro.settings.datePattern = StringsKt.replace(zenbetro.settings.datePattern, "EEEEE", "EEEE", false);
                        } else if (StringsKt.contains(zenbetro.settings.datePattern, "EEEE", false)) {
                            // A full weekday is already what this option asks for.
                        } else if (StringsKt.contains(zenbetro.settings.datePattern, "EEE", false)) {
                            zenbetro.settings.datePattern = StringsKt.replace(zenbetro.settings.datePattern, "EEE", "EEEE", false);
                        } else if (StringsKt.contains(zenbetro.settings.datePattern, "EE", false)) {
                            zenbetro.settings.datePattern = StringsKt.replace(zenbetro.settings.datePattern, "EE", "EEEE", false);
                        } else if (StringsKt.contains(zenbetro.settings.datePattern, "E", false)) {
                            // Every single E is widened, so a datePattern "M/d E" becomes "M/d
                            // EEEE".
                            zenbetro.settings.datePattern = StringsKt.replace(zenbetro.settings.datePattern, "E", "EEEE", false);
                        } else if (StringsKt.contains(zenbetro.settings.timePattern, "EEEEE", false)) {
                            zenbetro.settings.timePattern = StringsKt.replace(zenbetro.settings.timePattern, "EEEEE", "EEEE", false);
                        } else if (StringsKt.contains(zenbetro.settings.timePattern, "EEEE", false)) {
                            // A full weekday is already what this option asks for.
                        } else if (StringsKt.contains(zenbetro.settings.timePattern, "EEE", false)) {
                            zenbetro.settings.timePattern = StringsKt.replace(zenbetro.settings.timePattern, "EEE", "EEEE", false);
                        } else if (StringsKt.contains(zenbetro.settings.timePattern, "EE", false)) {
                            zenbetro.settings.timePattern = StringsKt.replace(zenbetro.settings.timePattern, "EE", "EEEE", false);
                        } else if (StringsKt.contains(zenbetro.settings.timePattern, "E", false)) {
                            zenbetro.settings.timePattern = StringsKt.replace(zenbetro.settings.timePattern, "E", "EEEE", false);
                        } else if (!StringsKt.contains(zenbetro.settings.timePattern, "EEEE", false)) {
                            StringBuilder timePatternBuilder2 = new StringBuilder();
                            timePatternBuilder2.append(zenbetro.settings.timePattern);
                            zenbetro.settings.timePattern = timePatternBuilder2.append(" EEEE").toString();
                        }
                    } else if (which == 2) {
                        // Pattern.compile("E").pattern() returns the literal text "E", and
                        // String.replace removes every capital E. For example, "yyyy.MM.dd(EEE)"
                        // becomes "yyyy.MM.dd()", leaving the brackets.
                        zenbetro.settings.datePattern = zenbetro.settings.datePattern.replace(Pattern.compile("E").pattern(), "");
                        zenbetro.settings.timePattern = zenbetro.settings.timePattern.replace(Pattern.compile("E").pattern(), "");
                    }
                    // strip trailing whitespace left over from the weekday edits
                    zenbetro.settings.datePattern = Pattern.compile("\\s+$").matcher(zenbetro.settings.datePattern).replaceAll("");
                    zenbetro.settings.timePattern = Pattern.compile("\\s+$").matcher(zenbetro.settings.timePattern).replaceAll("");
                    // This case raises settingsDirty but not viewsDirty, and it does not dismiss
                    // optionDialog.
                    this.activity.refreshViews();
                    zenbetro.settingsDirty = true;
                    return;
                }
                return;
            case 8:
                // Edge clock choice; the same store, refresh, flag and dismiss sequence as the
                // layout helpers.
                if (zenbetro.settings.edgeClock != which) {
                    zenbetro.settings.edgeClock = which;
                    this.activity.refreshViews();
                    zenbetro.settingsDirty = true;
                    zenbetro.viewsDirty = true;
                    zenbetro.lastSlot = -1;
                }
                Dialog dialog6 = this.activity.optionDialog;
                if (dialog6 != null) {
                    dialog6.dismiss();
                    return;
                }
                return;
            case 9:
                // Pending items are dropped and the scroll view returned to the top before
                // applyPendingMove runs, so the move is applied with an empty pending list.
                zenbetro.settings.pendingItems.clear();
                if (this.activity.scrollView != null) {
                    this.activity.scrollView.scrollTo(0, 0);
                }
                ClockLayout.applyPendingMove(true);
                zenbetro.settings.optA2Flag = true;
                // A new array replaces the colors field, so any code still holding the old array
                // keeps the old values.
                zenbetro.settings.colors = new int[]{100, 0, 0, 0, 255, 255, 255, 255, 255, 150, 150, 150, 255, 255, 0, 0, 255, 230, 230, 230, 255, 0, 0, 0, 255, 0, 0, 0, 255, 255, 215, 0, 255, 0, 0, 0, 255, 255, 0, 0, 255, 255, 255, 255, 255, 255, 255, 255, 255, 0, 0, 0, 255, 255, 255, 255, 255, 180, 180, 180, 255, 0, 0, 0, 255, 255, 255, 255, 255, 180, 180, 180, 255, 255, 255, 255, 255, 0, 0, 0, 255, 255, 0, 0, 150, 5, 74, 74, 255, 252, 193, 0, 255, 255, 255, 255, 255, 0, 0, 0, 255, 255, 255, 255, 255, 0, 0, 0, 255, 255, 255, 255, 255, 0, 0, 0, 255, 0, 0, 0, 255, 255, 255, 255};
                zenbetro.settings.datePattern = "";
                // These fixed patterns are fallbacks: the locale-based patterns computed later
                // overwrite them unless that step throws.
                zenbetro.settings.timePattern = "a h:mm ss";
                zenbetro.settings.customFont = "";
                zenbetro.settings.prefixText = "";
                zenbetro.settings.suffixText = "";
                zenbetro.settings.dateOnlyPattern = "yyyy.MM.dd(EEE)";
                zenbetro.settings.customHours = "default1hour";
                zenbetro.settings.customMinutes = "default1minutes";
                zenbetro.settings.customSeconds = "default1seconds";
                zenbetro.settings.soundName = this.activity.localize("Default");
                zenbetro.settings.optF = "";
                zenbetro.settings.optG = "";
                // The previous display mode is kept so overlays can be removed after the reset,
                // the same non-zero-to-zero rule applySoundMode uses.
                int displayMode = zenbetro.settings.displayMode;
                zenbetro.settings.displayMode = 0;
                zenbetro.settings.progressClockType = 0;
                zenbetro.settings.secondMode = 0;
                zenbetro.settings.edgeClock = 0;
                zenbetro.settings.battery = 0;
                zenbetro.settings.volume = 0;
                zenbetro.settings.timeZonePos = 0;
                zenbetro.settings.timeZoneShowType = 0;
                zenbetro.settings.clockStyle = 0;
                zenbetro.settings.volumeType = 0;
                zenbetro.settings.dateStyle = 0;
                zenbetro.settings.notificationIcon = 0;
                zenbetro.settings.analogStyle = 0;
                zenbetro.settings.fontStyle = 0;
                zenbetro.settings.systemFontStyle = 0;
                zenbetro.settings.optW = 0;
                // The default refresh interval depends on a static flag of the service class: 60
                // when it is set and 40 otherwise.
                if (OnLock_Service.useLongInterval) {
                    zenbetro.settings.refreshInterval = 60;
                } else {
                    zenbetro.settings.refreshInterval = 40;
                }
                zenbetro.settings.timeSize = 24;
                zenbetro.settings.size2 = 0;
                zenbetro.settings.lastSize2 = 24;
                zenbetro.settings.batterySize = 24;
                zenbetro.settings.volumeSize = 24;
                zenbetro.settings.progressSize = 24;
                zenbetro.settings.optF0 = 40;
                zenbetro.settings.optG0 = 0;
                zenbetro.settings.serviceFlag = 4;
                zenbetro.settings.timeAdjust = 0;
                zenbetro.settings.edgeWidth = 6;
                zenbetro.settings.edgeHeight = 30;
                zenbetro.settings.edge1Width = 6;
                zenbetro.settings.edge1Height = 30;
                zenbetro.settings.longClickHide = 0;
                zenbetro.settings.hideAllButtonSize = 0;
                zenbetro.settings.edgeClockPosY = 100;
                zenbetro.settings.verticalOffset = 25;
                zenbetro.settings.optI0 = 0;
                zenbetro.settings.optJ0 = 0;
                zenbetro.settings.optT0 = 120;
                zenbetro.settings.optU0 = 40;
                zenbetro.settings.optD0 = 30;
                zenbetro.settings.optE0 = 10;
                zenbetro.settings.dialAlpha = 255;
                zenbetro.settings.handsTransparency = 255;
                zenbetro.settings.dayX = 136;
                zenbetro.settings.dayY = 116;
                zenbetro.settings.daySize = 100;
                zenbetro.settings.dateX = 205;
                zenbetro.settings.dateY = 116;
                zenbetro.settings.dateSize = 100;
                zenbetro.settings.handsThickness = 100;
                zenbetro.settings.handsLength = 100;
                zenbetro.settings.optUpperY0 = 200;
                zenbetro.settings.optUpperZ0 = 170;
                zenbetro.settings.optUpperG0 = 200;
                zenbetro.settings.optUpperH0 = 20;
                zenbetro.settings.optUpperI0 = 200;
                zenbetro.settings.optUpperJ0 = 100;
                zenbetro.settings.optUpperK0 = 200;
                zenbetro.settings.optUpperL0 = 100;
                zenbetro.settings.optUpperM0 = 200;
                zenbetro.settings.optUpperN0 = 20;
                zenbetro.settings.optUpperT0 = 200;
                zenbetro.settings.optUpperU0 = 100;
                zenbetro.settings.optUpperV0 = 200;
                zenbetro.settings.optUpperW0 = 100;
                zenbetro.settings.timePosX1 = 43;
                zenbetro.settings.timePosY1 = 0;
                zenbetro.settings.timePosX2 = 43;
                zenbetro.settings.timePosY2 = 10;
                zenbetro.settings.posXBattery = 43;
                zenbetro.settings.posYBattery = 20;
                zenbetro.settings.posXVolume = 43;
                zenbetro.settings.posYVolume = 30;
                zenbetro.settings.posXProgress = 43;
                zenbetro.settings.posYProgress = 40;
                zenbetro.settings.posXAnalog2 = 43;
                zenbetro.settings.posYAnalog2 = 40;
                zenbetro.settings.landTimePosX1 = 43;
                zenbetro.settings.landTimePosY1 = 0;
                zenbetro.settings.landTimePosX2 = 43;
                zenbetro.settings.landTimePosY2 = 10;
                zenbetro.settings.landPosXBattery = 43;
                zenbetro.settings.landPosYBattery = 20;
                zenbetro.settings.landPosXVolume = 43;
                zenbetro.settings.landPosYVolume = 30;
                zenbetro.settings.landPosXProgress = 43;
                zenbetro.settings.landPosYProgress = 40;
                zenbetro.settings.landPosXAnalog2 = 43;
                zenbetro.settings.landPosYAnalog2 = 40;
                zenbetro.settings.maxBrightness = 95;
                zenbetro.settings.alarmMode = 0;
                zenbetro.settings.optD1Upper = true;
                zenbetro.settings.optE1Upper = false;
                zenbetro.settings.optF1Upper = false;
                zenbetro.settings.optG1Upper = false;
                zenbetro.settings.optJ1Upper = true;
                zenbetro.settings.optH1Upper = true;
                zenbetro.settings.optK1Upper = false;
                zenbetro.settings.optI1Upper = false;
                zenbetro.settings.optM2 = false;
                zenbetro.settings.optN2 = false;
                zenbetro.settings.optL1Upper = false;
                zenbetro.settings.optM1Upper = false;
                zenbetro.settings.optN1Upper = true;
                zenbetro.settings.optO1Upper = false;
                zenbetro.settings.optP1Upper = false;
                zenbetro.settings.optQ1Upper = true;
                zenbetro.settings.optR1Upper = false;
                zenbetro.settings.optS1Upper = true;
                zenbetro.settings.optT1Upper = true;
                zenbetro.settings.optU1Upper = false;
                // One-line mode is turned back on here. The layout branches turn it off for an
                // index above 1, and every such index has just been reset to 0.
                zenbetro.settings.setOneLine(true);
                // One line leaves the date line at size 0, and swapped the time would go there
                // (as the swap toggle says), so the swap goes back to a first start's too.
                zenbetro.settings.swapTimeDate = false;
                zenbetro.settings.optW1Upper = true;
                zenbetro.settingsDirty = true;
                zenbetro.settings.optX1Upper = false;
                zenbetro.updateCount++;
                zenbetro.settings.appIconColor = 0;
                zenbetro.settings.systemTheme = 0;
                zenbetro.settings.clockTheme = 0;
                zenbetro.settings.clockAnimation = 0;
                zenbetro.settings.optB2 = false;
                zenbetro.settings.optC2 = false;
                zenbetro.settings.optD2 = false;
                zenbetro.settings.optE2 = false;
                zenbetro.settings.optF2 = 0;
                zenbetro.settings.landscapePositions = false;
                zenbetro.settings.optH2 = false;
                this.activity.resetStateA();
                this.activity.resetStateB();
                zenbetro.settings.optK2 = true;
                zenbetro.settings.optL2 = false;
                zenbetro.settings.optO2 = true;
                zenbetro.settings.optP2 = false;
                zenbetro.settings.optQ2 = false;
                zenbetro.settings.optR2 = false;
                zenbetro.settings.setPaused(false);
                zenbetro.settings.setAnimated(false);
                // The reload, sync and dirty flags change only when a reload was pending;
                // otherwise pendingSync and syncDirty keep their current values.
                if (zenbetro.settings.pendingReload) {
                    zenbetro.settingsDirty = true;
                    zenbetro.settings.pendingReload = false;
                    zenbetro.pendingSync = false;
                    zenbetro.syncDirty = true;
                }
                zenbetro.settings.optU2 = false;
                zenbetro.settings.optV2 = false;
                zenbetro.settings.itemList = "";
                zenbetro.settings.itemListEdge = "";
                // All item lists and the activity's pending text are emptied, and the service's
                // static label is cleared along with them.
                zenbetro.settings.entries.clear();
                this.activity.pendingText = "";
                OnLock_Service.label = "";
                // Set only when a language had been chosen. It triggers the activity restart near
                // the end, so a reset without a chosen language never restarts.
                boolean contentCleared = false;
                if (zenbetro.settings.selectedLanguage.length() > 0) {
                    zenbetro.settings.selectedLanguage = "";
                    contentCleared = true;
                }
                zenbetro.lastTime = 0L;
                zenbetro.settings.year = 2025;
                zenbetro.settings.month = 1;
                zenbetro.settings.day = 1;
                zenbetro.settings.selectedHour = 6;
                zenbetro.settings.selectedMinute = 30;
                zenbetro.settings.selectedSecond = 0;
                // getBestDateTimePattern turns each skeleton into a pattern for the current
                // locale. datePattern joins the "MEd" and "jms" results with one space,
                // timePattern comes from the 24-hour "Hms" skeleton and dateOnlyPattern from
                // "yMMMdE". If any call throws, the patterns already assigned stay in place.
                try {
                    String datePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MEd");
                    String timePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "jms");
                    zenbetro.settings.datePattern = datePattern + " " + timePattern;
                    String timePatternShort = DateFormat.getBestDateTimePattern(Locale.getDefault(), "Hms");
                    zenbetro.settings.timePattern = timePatternShort;
                    String dateOnlyPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "yMMMdE");
                    zenbetro.settings.dateOnlyPattern = dateOnlyPattern;
                } catch (Exception e) {
                }
                zenbetro.settings.timeZoneTopId = "";
                zenbetro.settings.timeZoneBottomId = "";
                zenbetro.settings.timeZoneAnalog1Id = "";
                zenbetro.settings.timeZoneAnalog2Id = "";
                // Incremented rather than set, so anything watching the counter sees one more
                // reset.
                zenbetro.resetChanges++;
                this.activity.refreshSettings();
                this.activity.refreshViews();
                // landscapePositions is set false earlier in this reset, so unless a refresh call
                // in between sets it again, the first branch hides the three items.
                if (!zenbetro.settings.landscapePositions) {
                    // 8 is View.GONE and 0 is View.VISIBLE. The landscape rows are shown again
                    // only when landscape positions are enabled and the activity is on page 6.
                    ClockItem clockItem = this.activity.landscapeXRow;
                    if (clockItem != null) {
                        clockItem.setVisibility(8);
                    }
                    ClockItem clockItem2 = this.activity.landscapeYRow;
                    if (clockItem2 != null) {
                        clockItem2.setVisibility(8);
                    }
                    ClockItem clockItem3 = this.activity.landscapeSizeRow;
                    if (clockItem3 != null) {
                        clockItem3.setVisibility(8);
                    }
                } else if (this.activity.currentPage == 6) {
                    ClockItem clockItem4 = this.activity.landscapeXRow;
                    if (clockItem4 != null) {
                        clockItem4.setVisibility(0);
                    }
                    ClockItem clockItem5 = this.activity.landscapeYRow;
                    if (clockItem5 != null) {
                        clockItem5.setVisibility(0);
                    }
                    ClockItem clockItem6 = this.activity.landscapeSizeRow;
                    if (clockItem6 != null) {
                        clockItem6.setVisibility(0);
                    }
                }
                zenbetro.settingsDirty = true;
                // The reset set displayMode to 0 above, so this removes overlays whenever the
                // saved mode was non-zero, unless a refresh call in between changed displayMode.
                if (displayMode != 0 && zenbetro.settings.displayMode == 0) {
                    ClockLayout.removeOverlays(true, true);
                }
                // refreshUi runs here and again after applyThemeColors, so the second pass sees
                // the reset theme colours.
                this.activity.refreshUi();
                zenbetro.previewChanges++;
                zenbetro.viewsDirty = true;
                this.activity.syncState1();
                this.activity.updateStatus();
                this.activity.syncState2();
                ClockHelper.applyThemeColors(this.activity);
                this.activity.refreshUi();
                // When a language was cleared, the service state is set back to lastMode and the
                // activity is started as a new task with its current task cleared. The static
                // pending lists are emptied and restartPending marked first.
                if (contentCleared) {
                    zenbetro.settings.setServiceState(zenbetro.lastMode);
                    this.activity.applyServiceMode(zenbetro.lastMode);
                    Intent intent = new Intent(this.activity, zenbetro.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    zenbetro.pendingIntentsA.clear();
                    zenbetro.pendingIntentsB.clear();
                    zenbetro.clearPending();
                    this.activity.restartPending = true;
                    this.activity.startActivity(intent);
                }
                zenbetro.settingsDirty = true;
                zenbetro.updateCount++;
                zenbetro.viewsDirty = true;
                // The literal 0 is Toast.LENGTH_SHORT. The toast is shown even when a restart has
                // just been started.
                Toast.makeText(this.activity, this.activity.localize("Thesettingshavebeenreset"), 0).show();
                return;
            case 10:
                // Cancels the dialog and hands the index to setSystemTheme; the label then reads
                // systemTheme back from the settings rather than using the tapped index.
                dialogInterface.cancel();
                zenbetro.settings.setSystemTheme(which);
                if (zenbetro.dayNightHolder != null) {
                    TextView textView8 = zenbetro.dayNightHolder.textView;
                    int val = zenbetro.settings.systemTheme;
                    // Values 0 to 3 get none, the activity's autoLabel, or one of two fixed symbol
                    // strings; any other value leaves the label alone.
                    if (val == 0) {
                        if (textView8 != null) {
                            textView8.setText(this.activity.localize("none"));
                        }
                    } else if (val == 1) {
                        if (textView8 != null) {
                            textView8.setText(this.activity.autoLabel());
                        }
                    } else if (val == 2) {
                        if (textView8 != null) {
                            textView8.setText("\u2600");
                        }
                    } else if (val == 3 && textView8 != null) {
                        textView8.setText("\ud83c\udf19");
                    }
                }
                // Sets the header row's own caption to the localized "SystemTheme" text.
                if (this.activity.systemThemeHolder != null) {
                    String systemThemeText = this.activity.localize("SystemTheme");
                    ClockWidgetHolder holder4 = this.activity.systemThemeHolder;
                    if (holder4 != null && holder4.textView != null) {
                        holder4.textView.setText(systemThemeText);
                    }
                }
                // Theme colours are applied before the UI refresh, so the refresh draws with the
                // new theme.
                ClockHelper.applyThemeColors(this.activity);
                this.activity.refreshUi();
                return;
            case 11:
                // Modes 1 and 2 clear the seconds-hand bitmap. findViewById may return null or a
                // view that is not an ImageView, and both give a null image, so nothing is
                // cleared; any exception is swallowed.
                if (zenbetro.settings.secondMode != which) {
                    zenbetro.settings.secondMode = which;
                    if (which == 1 || which == 2) {
                        try {
                            View ivSecHand = this.activity.findViewById(R.id.imghands_seconds);
                            ImageView image = ivSecHand instanceof ImageView ? (ImageView) ivSecHand : null;
                            if (image != null) {
                                image.setImageBitmap(null);
                            }
                        } catch (Exception e2) {
                        }
                    }
                    // Mode 2 shows the text seconds without the hand, as mode 0 does with it.
                    if (which == 0 || which == 2) {
                        // Runs only when both patterns are non-blank. After trimming, " ss" is
                        // appended to datePattern, so "  MM/dd  " becomes "MM/dd ss".
                        if (!BitmapLoader.isBlank(zenbetro.settings.datePattern) && !BitmapLoader.isBlank(zenbetro.settings.timePattern)) {
                            // trim characters up to and including the space from both ends
                            String pattern = zenbetro.settings.datePattern;
                            int start = 0;
                            int end = pattern.length() - 1;
                            boolean startFound = false;
                            // startFound selects which end is read: while it is false, start moves
                            // forward over characters at or below the space; once it is true, end
                            // moves back until a visible character stops the loop.
                            while (start <= end) {
                                char ch = pattern.charAt(startFound ? end : start);
                                boolean isSpace = ch <= ' ';
                                if (!startFound) {
                                    if (!isSpace) {
                                        startFound = true;
                                    } else {
                                        start++;
                                    }
                                } else {
                                    if (!isSpace) {
                                        break;
                                    }
                                    end--;
                                }
                            }
                            // subSequence is end-exclusive, hence end + 1 to keep the last visible
                            // character.
                            zenbetro.settings.datePattern = pattern.subSequence(start, end + 1).toString();
                            zenbetro.settings.datePattern = zenbetro.settings.datePattern + " ss";
                        }
                    }
                    this.activity.refreshViews();
                    zenbetro.settingsDirty = true;
                    zenbetro.viewsDirty = true;
                    zenbetro.lastSlot = -1;
                }
                Dialog dialog7 = this.activity.optionDialog;
                if (dialog7 != null) {
                    dialog7.dismiss();
                    return;
                }
                return;
            case 12:
                // Stores the play time index with no change check and marks the settings dirty on
                // every tap.
                dialogInterface.cancel();
                zenbetro.settings.playTime = which;
                zenbetro.settingsDirty = true;
                if (which == 0) {
                    if (zenbetro.outputHolder != null) {
                        TextView textView9 = zenbetro.outputHolder.textView;
                        if (textView9 != null) {
                            textView9.setText(this.activity.localize("none"));
                        }
                    }
                } else if (which == 1) {
                    if (zenbetro.outputHolder != null) {
                        TextView textView10 = zenbetro.outputHolder.textView;
                        if (textView10 != null) {
                            textView10.setText(this.activity.localize("earphone"));
                        }
                    }
                } else if (which == 2) {
                    if (zenbetro.outputHolder != null) {
                        TextView textView11 = zenbetro.outputHolder.textView;
                        if (textView11 != null) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(this.activity.localize("earphone")).append('+').append(this.activity.localize("speaker"));
                            textView11.setText(builder.toString());
                        }
                    }
                } else if (which == 3 && zenbetro.outputHolder != null) {
                    TextView textView12 = zenbetro.outputHolder.textView;
                    if (textView12 != null) {
                        textView12.setText(this.activity.localize("speaker"));
                    }
                }
                // Called on every pass, whether or not the index changed.
                ClockHelper.toggleSpeakService(this.activity);
                return;
            case 13:
                // Ignores the tapped index and starts the speak service once with fixed boolean
                // extras; a failure to start is swallowed, and no dialog is dismissed.
                try {
                    Intent intent2 = new Intent(this.activity, OnLock_ServiceSpeak.class);
                    intent2.putExtra("isend", false);
                    intent2.putExtra("isspeak", true);
                    intent2.putExtra("bonce", true);
                    intent2.putExtra("bonlytime", true);
                    intent2.putExtra("bnotchangevol", true);
                    ServiceStarter.start(this.activity, intent2);
                    return;
                } catch (Exception e4) {
                    return;
                }
            case 14:
                // Stores the progress clock type, refreshes the views and the menu, and leaves the
                // dialog open.
                if (zenbetro.settings.progressClockType != which) {
                    zenbetro.settings.progressClockType = which;
                    this.activity.refreshViews();
                    zenbetro.settingsDirty = true;
                    this.activity.refreshMenu();
                    return;
                }
                return;
            case 15:
                // Nothing happens when the current icon is tapped again, not even a dismiss.
                if (zenbetro.settings.notificationIcon != which) {
                    zenbetro.settings.notificationIcon = which;
                    zenbetro.settingsDirty = true;
                    // Below API 26 the service flag is flipped: any value above 0 becomes 0, and 0
                    // or less becomes 1. The old value goes to a DelayedRunnable posted 10 ms
                    // later on the main looper. For example, an old flag of 4 becomes 0, and the
                    // runnable receives 4.
                    if (Build.VERSION.SDK_INT < 26) {
                        int oldSvcFlag = zenbetro.settings.serviceFlag;
                        if (oldSvcFlag > 0) {
                            zenbetro.settings.serviceFlag = 0;
                        } else {
                            zenbetro.settings.serviceFlag = 1;
                        }
                        ClockWidgetProvider.needsRedraw = true;
                        // The service instance is static and null when no service is running, in
                        // which case the notification is not updated.
                        OnLock_Service service = OnLock_Service.instance;
                        if (service != null) {
                            ClockLayout.updateNotification(service);
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(oldSvcFlag), 10L);
                    } else {
                        ClockWidgetProvider.needsRedraw = true;
                        OnLock_Service service2 = OnLock_Service.instance;
                        if (service2 != null) {
                            ClockLayout.updateNotification(service2);
                        }
                    }
                    this.activity.refreshViews();
                    Dialog dialog8 = this.activity.optionDialog;
                    if (dialog8 != null) {
                        dialog8.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                // setClockTheme runs before applyIconTints, so the tints follow the new theme. The
                // label then shows none, autoLabel or one of two fixed symbol strings for
                // clockTheme values 0 to 3.
                dialogInterface.cancel();
                zenbetro.settings.setClockTheme(which);
                ClockHelper.applyIconTints(this.activity);
                if (zenbetro.themeHolder != null) {
                    TextView textView13 = zenbetro.themeHolder.textView;
                    int idx = zenbetro.settings.clockTheme;
                    if (idx == 0) {
                        if (textView13 != null) {
                            textView13.setText(this.activity.localize("none"));
                        }
                    } else if (idx == 1) {
                        if (textView13 != null) {
                            textView13.setText(this.activity.autoLabel());
                        }
                    } else if (idx == 2) {
                        if (textView13 != null) {
                            textView13.setText("\u2600");
                        }
                    } else if (idx == 3 && textView13 != null) {
                        textView13.setText("\ud83c\udf19");
                    }
                }
                // Sets the header row's own caption to the localized "clocktheme" text.
                if (this.activity.themeLabelHolder != null) {
                    String themeLabelText = this.activity.localize("clocktheme");
                    ClockWidgetHolder holder11 = this.activity.themeLabelHolder;
                    if (holder11 != null && holder11.textView != null) {
                        holder11.textView.setText(themeLabelText);
                    }
                }
                // Colours first, then the UI and settings refreshes, the same order as the system
                // theme case plus refreshSettings.
                ClockHelper.applyThemeColors(this.activity);
                this.activity.refreshUi();
                this.activity.refreshSettings();
                return;
            case 17:
                // Modes 17 to 21 are handled by the private helpers above, each receiving the same
                // dialog and index.
                applyFlipStyle(dialogInterface, which);
                return;
            case 18:
                applyNumberMode(dialogInterface, which);
                return;
            case 19:
                applyLayoutMode(dialogInterface, which);
                return;
            case 20:
                applySoundMode(dialogInterface, which);
                return;
            case 21:
                deleteStopwatchLog(dialogInterface, which);
                return;
            default:
                // The system service is cast to PowerManager. The branch acts only when the app is
                // not yet exempt from battery optimization; otherwise it returns without doing
                // anything.
                Object systemService = this.activity.getApplicationContext().getSystemService(Context.POWER_SERVICE);
                if (!((PowerManager) systemService).isIgnoringBatteryOptimizations(this.activity.getApplicationContext().getPackageName())) {
                    String appName = this.activity.getResources().getString(ResourceIds.app_name);
                    StringBuilder builder2 = new StringBuilder();
                    // Builds a path hint from localized steps ending in the app name: the words
                    // for Batteryoptimization, Allapps, the app name and Dontoptimize, joined by
                    // arrows.
                    builder2.append(this.activity.localize("Batteryoptimization")).append(" ->").append(this.activity.localize("Allapps")).append(" -> ").append(appName).append(" -> ").append(this.activity.localize("Dontoptimize"));
                    String message = builder2.toString();
                    Context appContext = this.activity.getApplicationContext();
                    ToastMaker.createToast(1, appContext, message).show();
                    // Opens the system battery optimization list, then starts the service with a
                    // "bPermission1" extra; a failure to start the service is swallowed.
                    this.activity.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                    try {
                        Intent intent3 = new Intent(this.activity, OnLock_Service.class);
                        intent3.putExtra("bPermission1", true);
                        ServiceStarter.start(this.activity, intent3);
                        return;
                    } catch (Exception e7) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
