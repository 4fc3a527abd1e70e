/*
 * Turns a click on a settings control into one change of the clock settings or the settings
 * screen. Many branches flip one boolean in zenbetro.settings, set zenbetro.settingsDirty and
 * redraw that option's toggle icon, using icon 24 for on and 25 for off. Other branches rewrite
 * the time or date format pattern, switch displayMode, open a page through showSettingsPage, or
 * build a color and import dialog. That dialog's items are wired to ActionClickListener codes 13
 * to 22, so its clicks are handled there and not here.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbetro.ClockLayout;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

import java.util.regex.Pattern;
import kotlin.text.StringsKt;

/**
 * This click handler is shared by many views. The action byte fixed at construction selects one
 * branch of onClick, and each branch works on the static zenbetro.settings, not on per-view
 * state. Any value outside 0 to 28, negative bytes included, reaches the default branch.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Set only in the constructor, so every click on a view wired with this instance runs the same
     * switch branch.
     */
    public final byte action;
    /**
     * Supplies the views, fields and methods that each branch reads or changes, including the
     * toggle icons and showSettingsPage.
     */
    public final zenbetro activity;

    /**
     * Both values are stored as given, and no branch reassigns them later.
     */
    public SettingsClickListener(zenbetro activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied into locals once, and the switch below reads only these copies.
        byte action = this.action;
        zenbetro activity = this.activity;
        // The view argument is never read, so the result depends only on action, the activity and
        // the static settings.
        switch (action) {
            case 0:
                {
                    ClockSettings settings = zenbetro.settings;
                    // ignoreCase is false, so only a lowercase 'a' counts as the marker and an
                    // uppercase 'A' is treated as absent.
                    boolean hasMarker = StringsKt.contains(settings.timePattern, "a", false);
                    String format = settings.timePattern;
                    if (hasMarker) {
                        // The removal takes two regex passes: first every "a " with its trailing
                        // space, then any 'a' left over. For example, "a h:mm" becomes "h:mm" in
                        // the first pass, while "h:mm a" passes the first untouched and becomes
                        // "h:mm " in the second. Every lowercase 'a' anywhere in the pattern is
                        // removed.
                        String withoutMarker = Pattern.compile("a ").matcher(format).replaceAll("");
                        settings.timePattern = withoutMarker;
                        settings.timePattern = Pattern.compile("a").matcher(withoutMarker).replaceAll("");
                    } else {
                        // With no marker present, the result of ServiceLocator.prepend with "a "
                        // and the old pattern becomes the new timePattern.
                        settings.timePattern = ServiceLocator.prepend("a ", format);
                    }
                    // Both the time-pattern branches call saveAndRefresh first and only then set
                    // settingsDirty.
                    activity.saveAndRefresh();
                    zenbetro.settingsDirty = true;
                    return;
                }
            case 1:
                {
                    ClockSettings settings = zenbetro.settings;
                    // This checks for any 'H' at all, so in a mixed pattern such as "H:hh" the 'H'
                    // wins and every letter becomes lowercase, giving "h:hh".
                    boolean uses24Hour = StringsKt.contains(settings.timePattern, "H", false);
                    String format = settings.timePattern;
                    if (uses24Hour) {
                        // Every H becomes h, so "HH:mm" turns into "hh:mm". The else branch turns
                        // "hh:mm" back into "HH:mm".
                        settings.timePattern = Pattern.compile("H").matcher(format).replaceAll("h");
                    } else {
                        settings.timePattern = Pattern.compile("h").matcher(format).replaceAll("H");
                    }
                    activity.saveAndRefresh();
                    zenbetro.settingsDirty = true;
                    return;
                }
            case 2:
                {
                    // Actions 2 and 3 run the same call and open page 1.
                    activity.showSettingsPage(1);
                    return;
                }
            case 3:
                {
                    activity.showSettingsPage(1);
                    return;
                }
            case 4:
                {
                    // The character '3' goes to appendChar with a new, empty StringBuilder, and
                    // the inputField's editText is passed both as the first argument and as the
                    // target.
                    EditText target = activity.inputField.editText;
                    StringBuilder builder = new StringBuilder();
                    ServiceLocator.appendChar(activity.inputField.editText, builder, '3', target);
                    return;
                }
            case 5:
                {
                    // This is the same marker toggle as action 0, applied to datePattern instead
                    // of timePattern.
                    ClockSettings settings = zenbetro.settings;
                    boolean hasMarker = StringsKt.contains(settings.datePattern, "a", false);
                    String format = settings.datePattern;
                    if (hasMarker) {
                        String withoutMarker = Pattern.compile("a ").matcher(format).replaceAll("");
                        settings.datePattern = withoutMarker;
                        settings.datePattern = Pattern.compile("a").matcher(withoutMarker).replaceAll("");
                    } else {
                        settings.datePattern = ServiceLocator.prepend("a ", format);
                    }
                    activity.saveAndRefresh();
                    zenbetro.settingsDirty = true;
                    return;
                }
            case 6:
                {
                    ClockSettings settings = zenbetro.settings;
                    // This is the same H/h swap as action 1, applied to datePattern.
                    boolean uses24Hour = StringsKt.contains(settings.datePattern, "H", false);
                    String format = settings.datePattern;
                    if (uses24Hour) {
                        settings.datePattern = Pattern.compile("H").matcher(format).replaceAll("h");
                    } else {
                        settings.datePattern = Pattern.compile("h").matcher(format).replaceAll("H");
                    }
                    activity.saveAndRefresh();
                    zenbetro.settingsDirty = true;
                    return;
                }
            case 7:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean enabled = settings.dragMove;
                    boolean toggled = !enabled;
                    // toggled is always the opposite of enabled, so this block runs on every
                    // click: dragMove flips and enabled takes its new value.
                    if (enabled != toggled) {
                        zenbetro.settingsDirty = true;
                        settings.dragMove = toggled;
                        enabled = toggled;
                    }
                    // The icon follows the new value, 24 when dragMove is now on and 25 when it is
                    // off. A null dragMoveToggle skips only the icon; the setting still flips.
                    ClockItem icon = activity.dragMoveToggle;
                    if (enabled) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    return;
                }
            case 8:
                {
                    // Opens settings page 2.
                    activity.showSettingsPage(2);
                    return;
                }
            case 9:
                {
                    // The dialog is built with zenbetro.dialogTheme. Its title, body, scroll view
                    // and list, and each white, black and import item, are stored on activity
                    // fields rather than kept as locals.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, zenbetro.dialogTheme);
                    ClockItem okItem = new ClockItem(activity);
                    // buttonRow is created here but only gets its spacer and OK item further down,
                    // after it has already been attached to the list.
                    ClockItem buttonRow = ViewFactory.createRow(activity);
                    okItem.label.setText(activity.localize("ok"));
                    okItem.setIcon(1, 1);
                    (activity.dialogTitleItem = new ClockItem(activity)).asPanel();
                    activity.dialogTitleItem.setOrientation(1);
                    activity.dialogTitleHolder = new ClockWidgetHolder(activity);
                    ClockItem titleItem = activity.dialogTitleItem;
                    ClockWidgetHolder widgetHolder = activity.dialogTitleHolder;
                    // getClass() throws NullPointerException when the value is null, so a null
                    // holder fails here and not inside addHolder. The later getClass() calls on
                    // the stored items work the same way.
                    widgetHolder.getClass();
                    // The title holder is sized with zenbetro.baseSize as the first argument and
                    // 70% of screenHeight as the third.
                    titleItem.addHolder(widgetHolder, ClockHelper.createLayoutParams(zenbetro.baseSize, 1,
                            (int) (zenbetro.screenHeight * 0.7)));
                    (activity.dialogBodyLayout = new ClockItem(activity)).setOrientation(1);
                    activity.dialogBodyLayout.asPanel();
                    // The scroll view wraps dialogListItem, and the body layout in turn holds the
                    // scroll view, so the list can scroll inside the dialog body.
                    activity.dialogScrollView = new ScrollView(activity);
                    (activity.dialogListItem = new ClockItem(activity)).asPanel();
                    activity.dialogListItem.setOrientation(1);
                    activity.dialogScrollView.addView(activity.dialogListItem.view,
                            ClockHelper.createLayoutParams(0, 1, zenbetro.screenHeight));
                    ClockItem topSpacer = ViewFactory.createRow(activity);
                    // The top spacer is added with its last flag true, while every other addItem
                    // to dialogListItem below passes false.
                    activity.dialogListItem.addItem(topSpacer, ClockHelper.createLayoutParams(
                            (int) (zenbetro.screenWidth * 0.01), 0, (int) (zenbetro.screenHeight * 0.8)), true);
                    ViewGroup container = activity.dialogBodyLayout.container;
                    ScrollView scrollView = activity.dialogScrollView;
                    scrollView.getClass();
                    container.addView(scrollView, ClockHelper.createLayoutParams(0, 1, zenbetro.screenHeight));
                    // colorRow holds the white and black choices side by side, and importColumn is
                    // a vertical panel for the import entries.
                    ClockItem colorRow = new ClockItem(activity);
                    ClockItem importColumn = new ClockItem(activity);
                    importColumn.asPanel();
                    importColumn.setOrientation(1);
                    colorRow.asPanel();

                    // Each item is assigned to its activity field in the same statement as the
                    // local, so the local and the field refer to one object.
                    ClockItem whiteItem = activity.whiteItem = new ClockItem(activity);
                    whiteItem.label.setText(activity.localize("White"));
                    // The field was assigned a new ClockItem just above, so on this thread the
                    // check finds it non-null and sets icon 1.
                    if (activity.whiteItem != null) {
                        activity.whiteItem.setIcon(1, 1);
                    }
                    ClockItem blackItem = activity.blackItem = new ClockItem(activity);
                    blackItem.label.setText(activity.localize("Black"));
                    if (activity.blackItem != null) {
                        activity.blackItem.setIcon(1, 1);
                    }
                    ClockItem handsRow = new ClockItem(activity);
                    ClockItem hands1Item = new ClockItem(activity);
                    activity.importHands1Item = hands1Item;
                    // Orientation is written straight to the field here, whereas the panels above
                    // set it through setOrientation.
                    hands1Item.orientation = 1;
                    // Both default-hands entries share one localized label and differ only by the
                    // appended " 1" or " 2".
                    hands1Item.label.setText(activity.localize("ImportDefaultHands").concat(" 1"));
                    if (activity.importHands1Item != null) {
                        activity.importHands1Item.setIcon(1, 1);
                    }
                    ClockItem handsGap = ViewFactory.createRow(activity);
                    ClockItem hands2Item = new ClockItem(activity);
                    activity.importHands2Item = hands2Item;
                    hands2Item.orientation = 1;
                    hands2Item.label.setText(activity.localize("ImportDefaultHands").concat(" 2"));
                    if (activity.importHands2Item != null) {
                        activity.importHands2Item.setIcon(1, 1);
                    }
                    ClockItem dialItem = activity.importDialItem = new ClockItem(activity);
                    dialItem.label.setText(activity.localize("ImportDial"));
                    if (activity.importDialItem != null) {
                        activity.importDialItem.setIcon(1, 1);
                    }
                    ClockItem hoursItem = activity.importHoursItem = new ClockItem(activity);
                    hoursItem.label.setText(activity.localize("ImportHoursHands"));
                    if (activity.importHoursItem != null) {
                        activity.importHoursItem.setIcon(1, 1);
                    }
                    ClockItem minutesItem = activity.importMinutesItem = new ClockItem(activity);
                    minutesItem.label.setText(activity.localize("ImportMinutesHands"));
                    if (activity.importMinutesItem != null) {
                        activity.importMinutesItem.setIcon(1, 1);
                    }
                    ClockItem secondsItem = activity.importSecondsItem = new ClockItem(activity);
                    secondsItem.label.setText(activity.localize("ImportSecondsHands"));
                    if (activity.importSecondsItem != null) {
                        activity.importSecondsItem.setIcon(1, 1);
                    }
                    ClockItem colorGap = ViewFactory.createRow(activity);
                    ClockItem listGap = ViewFactory.createRow(activity);

                    ClockItem whiteEntry = activity.whiteItem;
                    whiteEntry.getClass();
                    // In colorRow the third sizes of white, gap and black are 0.39, 0.02 and 0.39
                    // of screenHeight, which add up to 0.8, the same third size the list entries
                    // use. With screenHeight 1000 that gives 390 + 20 + 390 = 800.
                    colorRow.addItem(whiteEntry, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 1,
                            (int) (zenbetro.screenHeight * 0.39)), false);
                    colorRow.addItem(colorGap, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 1,
                            (int) (zenbetro.screenHeight * 0.02)), false);
                    ClockItem blackEntry = activity.blackItem;
                    blackEntry.getClass();
                    colorRow.addItem(blackEntry, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 1,
                            (int) (zenbetro.screenHeight * 0.39)), false);
                    // dialogListItem gets, in order, listGap (0.01 of screenWidth first), colorRow
                    // (0.07), importColumn (0.42) and then the button chain below, each with 0.8
                    // of screenHeight as the third size.
                    activity.dialogListItem.addItem(listGap, ClockHelper.createLayoutParams(
                            (int) (zenbetro.screenWidth * 0.01), 0, (int) (zenbetro.screenHeight * 0.8)), false);
                    activity.dialogListItem.addItem(colorRow, ClockHelper.createLayoutParams(
                            (int) (zenbetro.screenWidth * 0.07), 0, (int) (zenbetro.screenHeight * 0.8)), false);
                    activity.dialogListItem.addItem(importColumn, ClockHelper.createLayoutParams(
                            (int) (zenbetro.screenWidth * 0.42), 0, (int) (zenbetro.screenHeight * 0.8)), false);
                    // Each attachItem returns a ClockItem that the next call takes as its child:
                    // buttonRow goes to dialogListItem first, and whatever comes back is attached
                    // again with a 0.02 width.
                    ClockItem buttonRowSpacer = ViewFactory.attachItem(activity.dialogListItem, buttonRow,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), true, activity);
                    ClockItem leadingSpacer = ViewFactory.attachItem(activity.dialogListItem, buttonRowSpacer,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.02), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity);
                    ClockItem trailingSpacer = new ClockItem(activity);
                    // buttonRow holds the leading spacer, the OK item and the trailing spacer with
                    // third sizes of 0.2, 0.4 and 0.2 of screenHeight, again 0.8 in total.
                    buttonRow.addItem(leadingSpacer, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                            (int) (zenbetro.screenHeight * 0.2)), false);
                    buttonRow.addItem(okItem, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                            (int) (zenbetro.screenHeight * 0.4)), false);
                    // The trailing spacer is attached under buttonRow, and the item this returns
                    // is then added to importColumn with the 0.01-width parameters.
                    importColumn.addItem(ViewFactory.attachItem(buttonRow, trailingSpacer,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.2)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem dialEntry = activity.importDialItem;
                    dialEntry.getClass();
                    // Each import entry follows one pattern: attachItem places it on importColumn
                    // with a 0.07 width, and the returned item is added to importColumn again with
                    // a 0.01 width. The entries land in the order dial, hands row, hours, minutes,
                    // seconds.
                    importColumn.addItem(ViewFactory.attachItem(importColumn, dialEntry,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem hands1Entry = activity.importHands1Item;
                    hands1Entry.getClass();
                    // handsRow splits the 0.8 third size into 0.39, 0.02 and 0.39, just as
                    // colorRow does.
                    handsRow.addItem(hands1Entry, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                            (int) (zenbetro.screenHeight * 0.39)), false);
                    handsRow.addItem(handsGap, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                            (int) (zenbetro.screenHeight * 0.02)), false);
                    ClockItem hands2Entry = activity.importHands2Item;
                    hands2Entry.getClass();
                    handsRow.addItem(hands2Entry, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                            (int) (zenbetro.screenHeight * 0.39)), false);
                    importColumn.addItem(ViewFactory.attachItem(importColumn, handsRow,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem hoursEntry = activity.importHoursItem;
                    hoursEntry.getClass();
                    importColumn.addItem(ViewFactory.attachItem(importColumn, hoursEntry,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem minutesEntry = activity.importMinutesItem;
                    minutesEntry.getClass();
                    importColumn.addItem(ViewFactory.attachItem(importColumn, minutesEntry,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem secondsEntry = activity.importSecondsItem;
                    secondsEntry.getClass();
                    importColumn.addItem(ViewFactory.attachItem(importColumn, secondsEntry,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);

                    // Each choice gets its own ActionClickListener code: white 13, black 14,
                    // default hands 15 and 17, dial 18, hours 19, minutes 20, seconds 21. Code 16
                    // is not assigned here.
                    if (activity.whiteItem != null) {
                        activity.whiteItem.setOnClick(new ActionClickListener(activity, (byte) 13));
                    }
                    if (activity.blackItem != null) {
                        activity.blackItem.setOnClick(new ActionClickListener(activity, (byte) 14));
                    }
                    if (activity.importHands1Item != null) {
                        activity.importHands1Item.setOnClick(new ActionClickListener(activity, (byte) 15));
                    }
                    if (activity.importHands2Item != null) {
                        activity.importHands2Item.setOnClick(new ActionClickListener(activity, (byte) 17));
                    }
                    if (activity.importDialItem != null) {
                        activity.importDialItem.setOnClick(new ActionClickListener(activity, (byte) 18));
                    }
                    if (activity.importHoursItem != null) {
                        activity.importHoursItem.setOnClick(new ActionClickListener(activity, (byte) 19));
                    }
                    if (activity.importMinutesItem != null) {
                        activity.importMinutesItem.setOnClick(new ActionClickListener(activity, (byte) 20));
                    }
                    if (activity.importSecondsItem != null) {
                        activity.importSecondsItem.setOnClick(new ActionClickListener(activity, (byte) 21));
                    }
                    // OK needs no null check because okItem is a local created at the top of this
                    // branch, and its code 22 belongs to ActionClickListener.
                    okItem.setOnClick(new ActionClickListener(activity, (byte) 22));

                    // The title text is set only when the holder and its textView both exist;
                    // otherwise the dialog shows without it.
                    ClockWidgetHolder holder = activity.dialogTitleHolder;
                    if (holder != null) {
                        TextView titleView = holder.textView;
                        if (titleView != null) {
                            titleView.setText(activity.localize("analogclock"));
                        }
                    }
                    // The builder takes the title item's view as a custom title and the body
                    // layout's view as its content.
                    builder.setCustomTitle(activity.dialogTitleItem.view);
                    builder.setView(activity.dialogBodyLayout.view);
                    // setDialogVisible(false) runs before the show attempt, whether or not the
                    // dialog is then shown.
                    activity.setDialogVisible(false);
                    // Android refuses to show a dialog for an activity that is finishing or
                    // destroyed. In that case nothing is shown and secondaryDialog keeps its old
                    // value.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.secondaryDialog = builder.show();
                    }
                    // These calls run after the show attempt even when the activity check skipped
                    // the dialog.
                    ClockHelper.applyThemeColors(activity);
                    activity.styleDialog();
                    ClockLayout.readSystemVolume();
                    OnLock_Service service = OnLock_Service.instance;
                    if (service != null) {
                        // The hand bitmaps are loaded only when a service instance exists; without
                        // one this step is skipped.
                        ClockLayout.loadHandBitmaps(service);
                    }
                    return;
                }
            case 10:
                // isBusy is cleared before page 13 opens.
                activity.isBusy = false;
                activity.showSettingsPage(13);
                return;
            case 11:
                {
                    // Opens settings page 4.
                    activity.showSettingsPage(4);
                    return;
                }
            case 12:
                {
                    // The array order fixes the indexes: 0 is Short, 1 is Long, 2 is none.
                    String[] options = {activity.localize("Short"), activity.localize("Long"), activity.localize("none")};
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, zenbetro.dialogTheme);
                    builder.setTitle(activity.localize("Dayoftheweek"));
                    // dateStyle is passed as the preselected index, so a value of 0 to 2 marks the
                    // matching row. The chosen row is handled by OptionDialogListener code 7.
                    builder.setSingleChoiceItems(options, zenbetro.settings.dateStyle,
                            new OptionDialogListener(activity, (byte) 7));
                    builder.setPositiveButton(activity.localize("ok"), new DismissListener());
                    // The dialog is shown without keeping a reference to it, and the OK button's
                    // DismissListener closes it.
                    builder.show();
                    return;
                }
            case 13:
                {
                    // Opens settings page 21.
                    activity.showSettingsPage(21);
                    return;
                }
            case 14:
                {
                    ClockSettings settings = zenbetro.settings;
                    // settingsDirty is set before the flip, and the icon is chosen from the old
                    // value: a false enabled means the option is now on, so icon 24 is shown.
                    boolean enabled = settings.doubleClickClose;
                    zenbetro.settingsDirty = true;
                    settings.doubleClickClose = !enabled;
                    ClockItem icon = activity.doubleTapCloseToggle;
                    if (!enabled) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    return;
                }
            case 15:
                {
                    // This works like action 4 but appends '0' instead of '3'.
                    EditText target = activity.inputField.editText;
                    StringBuilder builder = new StringBuilder();
                    ServiceLocator.appendChar(activity.inputField.editText, builder, '0', target);
                    return;
                }
            case 16:
                {
                    ClockSettings settings = zenbetro.settings;
                    // The icon is chosen from isToggleC as read after setOneLine, so it shows what
                    // the setter stored and not the requested value. This branch does not set
                    // settingsChanged itself.
                    settings.setOneLine(!settings.oneLine);
                    boolean enabled = settings.oneLine;
                    ClockItem icon = activity.oneLineToggle;
                    if (enabled) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    return;
                }
            case 17:
                {
                    ClockSettings settings = zenbetro.settings;
                    // This follows the same flip pattern as action 7, applied to allowOffscreen
                    // and its own toggle icon.
                    boolean enabled = settings.allowOffscreen;
                    boolean toggled = !enabled;
                    if (enabled != toggled) {
                        zenbetro.settingsDirty = true;
                        settings.allowOffscreen = toggled;
                        enabled = toggled;
                    }
                    ClockItem icon = activity.noLimitToggle;
                    if (enabled) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    // Besides flipping allowOffscreen (m_bNoLimit), this toggle places every clock
                    // window again right away through the service's controller.
                    OnLock_Service.controller.refreshAllWindows(false);
                    return;
                }
            case 18:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean dimmed = settings.hideOnLockScreenOnly;
                    // Hide-on-lock-screen and show-only-on-lock-screen are never left on together.
                    // dimmed is the value before the press, and switching it on clears the other,
                    // empties the layout caches and shows its icon (showOnlyOnLockToggle) as off.
                    // Action 27 does the same from the other side.
                    settings.setHideOnLockScreenOnly(!dimmed);
                    // Only when dimming is being switched on does this branch set settingsDirty
                    // itself.
                    if (!dimmed) {
                        settings.showOnlyOnLockScreen = false;
                        zenbetro.settingsDirty = true;
                        ClockLayout.clearCaches();
                        ClockItem otherIcon = activity.showOnlyOnLockToggle;
                        if (otherIcon != null) {
                            otherIcon.setIcon(25, 0);
                        }
                    }
                    // This is read back after setHideOnLockScreenOnly, so hideOnLockToggle follows
                    // the value the setter stored.
                    boolean nowDimmed = settings.hideOnLockScreenOnly;
                    ClockItem icon = activity.hideOnLockToggle;
                    if (nowDimmed) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    return;
                }
            case 19:
                // A running service is stopped through stopSpeak; otherwise startSpeak is called.
                if (zenbetro.isServiceRunning) {
                    activity.stopSpeak();
                } else {
                    activity.startSpeak();
                }
                // Page 0 opens after either call.
                activity.showSettingsPage(0);
                return;
            case 20:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean enabled = settings.isToggleH;
                    boolean toggled = !enabled;
                    if (enabled != toggled) {
                        zenbetro.settingsDirty = true;
                        settings.isToggleH = toggled;
                        // needsRestart is set on every click, because the block always runs, and
                        // it is never cleared here.
                        zenbetro.needsRestart = true;
                        enabled = toggled;
                    }
                    ClockItem icon = activity.restartToggle;
                    if (enabled) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    return;
                }
            case 21:
                {
                    ClockSettings settings = zenbetro.settings;
                    // This follows the same pattern as action 14: settingsDirty is set first and
                    // the icon follows the old keyboardHide value.
                    boolean enabled = settings.keyboardHide;
                    zenbetro.settingsDirty = true;
                    settings.keyboardHide = !enabled;
                    ClockItem icon = activity.keyboardHideToggle;
                    if (!enabled) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    return;
                }
            case 22:
                {
                    ClockSettings settings = zenbetro.settings;
                    // Action 22 switches between modes 1 and 0 only. From mode 2 it goes to mode
                    // 1: with displayMode 2 the test fails and setDisplayMode(1) runs.
                    if (settings.displayMode == 1) {
                        settings.setDisplayMode(0);
                    } else {
                        settings.setDisplayMode(1);
                    }
                    // Whenever a non-zero mode is active while swapTimeDate and one line are both
                    // on, one line is switched off.
                    if (settings.displayMode != 0 && settings.swapTimeDate && settings.oneLine) {
                        settings.setOneLine(false);
                    }
                    // pendingText and OnLock_Service.label are both emptied before refreshLayout.
                    activity.pendingText = "";
                    OnLock_Service.label = "";
                    activity.refreshLayout();
                    return;
                }
            case 23:
                {
                    ClockSettings settings = zenbetro.settings;
                    // This mirrors action 22 with mode 2: 2 goes to 0, and 0 or 1 goes to 2.
                    if (settings.displayMode == 2) {
                        settings.setDisplayMode(0);
                    } else {
                        settings.setDisplayMode(2);
                    }
                    // This is the same oneLine rule as in action 22, checked after the mode
                    // change.
                    if (settings.displayMode != 0 && settings.swapTimeDate && settings.oneLine) {
                        settings.setOneLine(false);
                    }
                    activity.pendingText = "";
                    OnLock_Service.label = "";
                    activity.refreshLayout();
                    return;
                }
            case 24:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean toggled = !settings.swapTimeDate;
                    zenbetro.settingsDirty = true;
                    settings.swapTimeDate = toggled;
                    // toggleCount grows on every press in either direction, and one line is
                    // switched off whichever way swapTimeDate went: swapped, the time goes to the
                    // date line, which one line leaves at size 0.
                    zenbetro.rowChanges++;
                    settings.setOneLine(false);
                    // swapTimeDate is read back after setOneLine, so the icon reflects the stored
                    // value.
                    boolean enabled = settings.swapTimeDate;
                    ClockItem icon = activity.swapTimeDateToggle;
                    if (enabled) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    return;
                }
            case 25:
                {
                    ClockSettings settings = zenbetro.settings;
                    // The lock flips on every press, and settingsDirty and statusChanges are
                    // updated whichever way it goes.
                    boolean locked = settings.positionLocked;
                    settings.positionLocked = !locked;
                    zenbetro.settingsDirty = true;
                    zenbetro.statusChanges++;
                    if (!locked) {
                        // The toast appears only when the lock is switched on, that is when the
                        // old value was false; unlocking shows nothing.
                        activity.showToast(activity.localize("movementlock"));
                    }
                    // updateStatus runs after every flip, after the toast.
                    activity.updateStatus();
                    return;
                }
            case 26:
                {
                    // Opens settings page 26.
                    activity.showSettingsPage(26);
                    return;
                }
            case 27:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean enabled = settings.showOnlyOnLockScreen;
                    settings.showOnlyOnLockScreen = !enabled;
                    zenbetro.settingsDirty = true;
                    // Every flip of showOnlyOnLockScreen empties the layout caches, before the
                    // exclusion with hideOnLockScreenOnly is applied.
                    ClockLayout.clearCaches();
                    // Turning this on forces dimming off and shows hideOnLockToggle as off, the
                    // counterpart of action 18.
                    if (!enabled) {
                        settings.setHideOnLockScreenOnly(false);
                        ClockItem otherIcon = activity.hideOnLockToggle;
                        if (otherIcon != null) {
                            otherIcon.setIcon(25, 0);
                        }
                    }
                    // The value is read back after the exclusion step, so the icon shows what is
                    // stored.
                    boolean nowEnabled = settings.showOnlyOnLockScreen;
                    ClockItem icon = activity.showOnlyOnLockToggle;
                    if (nowEnabled) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    return;
                }
            case 28:
                {
                    ClockSettings settings = zenbetro.settings;
                    // XOR with true flips the boolean, and settingsDirty and the cache clear
                    // follow in both directions.
                    settings.landscapePositions ^= true;
                    zenbetro.settingsDirty = true;
                    ClockLayout.clearCaches();
                    if (settings.landscapePositions) {
                        // Switching landscape positions on also switches one line off.
                        settings.setOneLine(false);
                        ClockItem icon = activity.landscapePositionToggle;
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                        // The three landscape rows are shown only when page 6 is current, since on
                        // other pages they are left as they were.
                        if (activity.currentPage == 6) {
                            ClockItem itemK = activity.landscapeXRow;
                            if (itemK != null) {
                                // 0 is View.VISIBLE.
                                itemK.setVisibility(0);
                            }
                            ClockItem itemL = activity.landscapeYRow;
                            if (itemL != null) {
                                itemL.setVisibility(0);
                            }
                            ClockItem itemM = activity.landscapeSizeRow;
                            if (itemM != null) {
                                itemM.setVisibility(0);
                            }
                        }
                    } else {
                        ClockItem icon = activity.landscapePositionToggle;
                        if (icon != null) {
                            icon.setIcon(25, 0);
                        }
                        // Switching off hides all three rows with 8, View.GONE, whatever page is
                        // current, unlike the switch-on path.
                        ClockItem itemK = activity.landscapeXRow;
                        if (itemK != null) {
                            itemK.setVisibility(8);
                        }
                        ClockItem itemL = activity.landscapeYRow;
                        if (itemL != null) {
                            itemL.setVisibility(8);
                        }
                        ClockItem itemM = activity.landscapeSizeRow;
                        if (itemM != null) {
                            itemM.setVisibility(8);
                        }
                    }
                    return;
                }
            default:
                {
                    // Every action value without its own case lands here. It flips capital and
                    // picks the icon from the old value, as action 14 does.
                    ClockSettings settings = zenbetro.settings;
                    boolean enabled = settings.capital;
                    settings.capital = !enabled;
                    zenbetro.settingsDirty = true;
                    // As in action 14, a false enabled means capital is now on, so icon 24 is
                    // shown.
                    ClockItem icon = activity.capitalToggle;
                    if (!enabled) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    return;
                }
        }
    }
}
