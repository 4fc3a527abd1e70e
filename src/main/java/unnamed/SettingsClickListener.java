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

/**
 * This click handler is shared by many views. The action byte fixed at construction selects one
 * branch of onClick, and each branch works on the static zenbetro.settings, not on per-view
 * state. Any value outside 0 to 28, negative bytes included, reaches the default branch.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final byte action;
    public final zenbetro activity;

    public SettingsClickListener(zenbetro activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        zenbetro activity = this.activity;
        // In the toggle branches below, icon code 24 marks the enabled state and 25 the disabled
        // one. Each icon reference may be null, in which case only the icon update is skipped and
        // the setting still changes.
        switch (action) {
            case 0:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean hasMarker = StringUtils.contains(settings.clockFormat, "a", false);
                    String format = settings.clockFormat;
                    if (hasMarker) {
                        // Stripping "a " before the bare "a" removes the marker together with the
                        // space that prepend added, so "a hh:mm" becomes "hh:mm" and not " hh:mm".
                        // The second pass then drops every remaining 'a' anywhere in the format,
                        // so "hh:mm a" becomes "hh:mm ".
                        String withoutMarker = Pattern.compile("a ").matcher(format).replaceAll("");
                        settings.clockFormat = withoutMarker;
                        settings.clockFormat = Pattern.compile("a").matcher(withoutMarker).replaceAll("");
                    } else {
                        // Puts the marker at the front with a separating space, so "HH:mm" becomes
                        // "a HH:mm".
                        settings.clockFormat = ServiceLocator.prepend("a ", format);
                    }
                    activity.saveAndRefresh();
                    zenbetro.settingsChanged = true;
                    return;
                }
            case 1:
                {
                    ClockSettings settings = zenbetro.settings;
                    // The mode is read from any 'H' in the format, and if both letters are present
                    // this press turns every 'H' into 'h'. For example, "HH:mm" becomes "hh:mm"
                    // and a second press gives "HH:mm" back.
                    boolean uses24Hour = StringUtils.contains(settings.clockFormat, "H", false);
                    String format = settings.clockFormat;
                    if (uses24Hour) {
                        settings.clockFormat = Pattern.compile("H").matcher(format).replaceAll("h");
                    } else {
                        settings.clockFormat = Pattern.compile("h").matcher(format).replaceAll("H");
                    }
                    activity.saveAndRefresh();
                    zenbetro.settingsChanged = true;
                    return;
                }
            case 2:
                {
                    int code = zenbetro.defaultCode;
                    // Actions 2 and 3 both switch to page 1.
                    activity.switchPage(1);
                    return;
                }
            case 3:
                {
                    int code = zenbetro.defaultCode;
                    activity.switchPage(1);
                    return;
                }
            case 4:
                {
                    EditText target = activity.inputField.editText;
                    StringBuilder builder = new StringBuilder();
                    // The edit text is passed both as the first argument and as the target, with a
                    // fresh empty builder. Action 15 makes the same call with '0'.
                    ServiceLocator.appendTo(activity.inputField.editText, builder, '3', target);
                    return;
                }
            case 5:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean hasMarker = StringUtils.contains(settings.dateFormat, "a", false);
                    String format = settings.dateFormat;
                    if (hasMarker) {
                        // This is the same marker removal as action 0, applied to dateFormat.
                        String withoutMarker = Pattern.compile("a ").matcher(format).replaceAll("");
                        settings.dateFormat = withoutMarker;
                        settings.dateFormat = Pattern.compile("a").matcher(withoutMarker).replaceAll("");
                    } else {
                        settings.dateFormat = ServiceLocator.prepend("a ", format);
                    }
                    activity.saveAndRefresh();
                    zenbetro.settingsChanged = true;
                    return;
                }
            case 6:
                {
                    ClockSettings settings = zenbetro.settings;
                    // This is the same hour-letter swap as action 1, applied to dateFormat.
                    boolean uses24Hour = StringUtils.contains(settings.dateFormat, "H", false);
                    String format = settings.dateFormat;
                    if (uses24Hour) {
                        settings.dateFormat = Pattern.compile("H").matcher(format).replaceAll("h");
                    } else {
                        settings.dateFormat = Pattern.compile("h").matcher(format).replaceAll("H");
                    }
                    activity.saveAndRefresh();
                    zenbetro.settingsChanged = true;
                    return;
                }
            case 7:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean enabled = settings.isToggleA;
                    boolean toggled = !enabled;
                    // toggled is always the negation of enabled, so this block runs on every
                    // press. It marks the settings changed, stores the new value, and lets the
                    // icon below follow it.
                    if (enabled != toggled) {
                        zenbetro.settingsChanged = true;
                        settings.isToggleA = toggled;
                        enabled = toggled;
                    }
                    ClockItem icon = activity.iconA;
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
                    int code = zenbetro.defaultCode;
                    activity.switchPage(2);
                    return;
                }
            case 9:
                {
                    int code = zenbetro.defaultCode;
                    // This branch builds and shows the analog clock dialog. The title, content,
                    // scroll and list items are stored in activity fields first, and later steps
                    // here read them back from those fields.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, zenbetro.themeStyle);
                    ClockItem okItem = new ClockItem(activity);
                    ClockItem buttonRow = ViewFactory.createItem(activity);
                    okItem.textView.setText(activity.getLabel("ok"));
                    okItem.setIcon(1, 1);
                    (activity.titleItem = new ClockItem(activity)).build();
                    activity.titleItem.setOrientation(1);
                    activity.widgetHolder = new ClockWidgetHolder(activity);
                    ClockItem titleItem = activity.titleItem;
                    ClockWidgetHolder widgetHolder = activity.widgetHolder;
                    // getClass() here and further down is used only to throw NullPointerException
                    // on a null reference before it is handed to a layout call.
                    widgetHolder.getClass();
                    int layoutCode = zenbetro.defaultCode;
                    // Sizes are fractions of the screen, truncated by the int cast. With
                    // screenHeight 2000, the widget holder gets 1400, full rows get 1600, each
                    // colour or hands entry gets 780 and the gap between them gets 40.
                    titleItem.setContentView(widgetHolder, ClockHelper.createLayoutParams(zenbetro.itemWidth, 1,
                            (int) (zenbetro.screenHeight * 0.7)));
                    (activity.contentItem = new ClockItem(activity)).setOrientation(1);
                    activity.contentItem.build();
                    activity.scrollView = new ScrollView(activity);
                    (activity.listItem = new ClockItem(activity)).build();
                    activity.listItem.setOrientation(1);
                    activity.scrollView.addView(activity.listItem.view,
                            ClockHelper.createLayoutParams(0, 1, zenbetro.screenHeight));
                    ClockItem topSpacer = ViewFactory.createItem(activity);
                    activity.listItem.addChild(topSpacer, ClockHelper.createLayoutParams(
                            (int) (zenbetro.screenWidth * 0.01), 0, (int) (zenbetro.screenHeight * 0.8)), true);
                    ViewGroup container = activity.contentItem.container;
                    ScrollView scrollView = activity.scrollView;
                    scrollView.getClass();
                    container.addView(scrollView, ClockHelper.createLayoutParams(0, 1, zenbetro.screenHeight));
                    ClockItem colorRow = new ClockItem(activity);
                    ClockItem importColumn = new ClockItem(activity);
                    importColumn.build();
                    importColumn.setOrientation(1);
                    colorRow.build();

                    ClockItem whiteItem = activity.whiteItem = new ClockItem(activity);
                    whiteItem.textView.setText(activity.getLabel("White"));
                    if (activity.whiteItem != null) {
                        activity.whiteItem.setIcon(1, 1);
                    }
                    ClockItem blackItem = activity.blackItem = new ClockItem(activity);
                    blackItem.textView.setText(activity.getLabel("Black"));
                    if (activity.blackItem != null) {
                        activity.blackItem.setIcon(1, 1);
                    }
                    ClockItem handsRow = new ClockItem(activity);
                    ClockItem hands1Item = new ClockItem(activity);
                    activity.importHands1Item = hands1Item;
                    hands1Item.orientation = 1;
                    // Both hands entries share one label and differ only by the appended " 1" or "
                    // 2".
                    hands1Item.textView.setText(activity.getLabel("ImportDefaultHands").concat(" 1"));
                    if (activity.importHands1Item != null) {
                        activity.importHands1Item.setIcon(1, 1);
                    }
                    ClockItem handsGap = ViewFactory.createItem(activity);
                    ClockItem hands2Item = new ClockItem(activity);
                    activity.importHands2Item = hands2Item;
                    hands2Item.orientation = 1;
                    hands2Item.textView.setText(activity.getLabel("ImportDefaultHands").concat(" 2"));
                    if (activity.importHands2Item != null) {
                        activity.importHands2Item.setIcon(1, 1);
                    }
                    ClockItem dialItem = activity.importDialItem = new ClockItem(activity);
                    dialItem.textView.setText(activity.getLabel("ImportDial"));
                    if (activity.importDialItem != null) {
                        activity.importDialItem.setIcon(1, 1);
                    }
                    ClockItem hoursItem = activity.importHoursItem = new ClockItem(activity);
                    hoursItem.textView.setText(activity.getLabel("ImportHoursHands"));
                    if (activity.importHoursItem != null) {
                        activity.importHoursItem.setIcon(1, 1);
                    }
                    ClockItem minutesItem = activity.importMinutesItem = new ClockItem(activity);
                    minutesItem.textView.setText(activity.getLabel("ImportMinutesHands"));
                    if (activity.importMinutesItem != null) {
                        activity.importMinutesItem.setIcon(1, 1);
                    }
                    ClockItem secondsItem = activity.importSecondsItem = new ClockItem(activity);
                    secondsItem.textView.setText(activity.getLabel("ImportSecondsHands"));
                    if (activity.importSecondsItem != null) {
                        activity.importSecondsItem.setIcon(1, 1);
                    }
                    ClockItem colorGap = ViewFactory.createItem(activity);
                    ClockItem listGap = ViewFactory.createItem(activity);

                    // The white entry, the gap and the black entry take 0.39, 0.02 and 0.39 of the
                    // screen height. These add up to the 0.8 that colorRow itself is given, and
                    // the hands row uses the same split.
                    ClockItem whiteEntry = activity.whiteItem;
                    whiteEntry.getClass();
                    colorRow.addChild(whiteEntry, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 1,
                            (int) (zenbetro.screenHeight * 0.39)), false);
                    colorRow.addChild(colorGap, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 1,
                            (int) (zenbetro.screenHeight * 0.02)), false);
                    ClockItem blackEntry = activity.blackItem;
                    blackEntry.getClass();
                    colorRow.addChild(blackEntry, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 1,
                            (int) (zenbetro.screenHeight * 0.39)), false);
                    activity.listItem.addChild(listGap, ClockHelper.createLayoutParams(
                            (int) (zenbetro.screenWidth * 0.01), 0, (int) (zenbetro.screenHeight * 0.8)), false);
                    activity.listItem.addChild(colorRow, ClockHelper.createLayoutParams(
                            (int) (zenbetro.screenWidth * 0.07), 0, (int) (zenbetro.screenHeight * 0.8)), false);
                    activity.listItem.addChild(importColumn, ClockHelper.createLayoutParams(
                            (int) (zenbetro.screenWidth * 0.42), 0, (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem buttonRowSpacer = ViewFactory.attachItem(activity.listItem, buttonRow,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), true, activity);
                    ClockItem leadingSpacer = ViewFactory.wrapItem(activity.listItem, buttonRowSpacer,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.02), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity);
                    ClockItem trailingSpacer = new ClockItem(activity);
                    buttonRow.addChild(leadingSpacer, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                            (int) (zenbetro.screenHeight * 0.2)), false);
                    buttonRow.addChild(okItem, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                            (int) (zenbetro.screenHeight * 0.4)), false);
                    importColumn.addChild(ViewFactory.attachItem(buttonRow, trailingSpacer,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.2)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem dialEntry = activity.importDialItem;
                    dialEntry.getClass();
                    importColumn.addChild(ViewFactory.attachItem(importColumn, dialEntry,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem hands1Entry = activity.importHands1Item;
                    hands1Entry.getClass();
                    handsRow.addChild(hands1Entry, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                            (int) (zenbetro.screenHeight * 0.39)), false);
                    handsRow.addChild(handsGap, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                            (int) (zenbetro.screenHeight * 0.02)), false);
                    ClockItem hands2Entry = activity.importHands2Item;
                    hands2Entry.getClass();
                    handsRow.addChild(hands2Entry, ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                            (int) (zenbetro.screenHeight * 0.39)), false);
                    importColumn.addChild(ViewFactory.attachItem(importColumn, handsRow,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem hoursEntry = activity.importHoursItem;
                    hoursEntry.getClass();
                    importColumn.addChild(ViewFactory.attachItem(importColumn, hoursEntry,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem minutesEntry = activity.importMinutesItem;
                    minutesEntry.getClass();
                    importColumn.addChild(ViewFactory.attachItem(importColumn, minutesEntry,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);
                    ClockItem secondsEntry = activity.importSecondsItem;
                    secondsEntry.getClass();
                    importColumn.addChild(ViewFactory.attachItem(importColumn, secondsEntry,
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.07), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false, activity),
                            ClockHelper.createLayoutParams((int) (zenbetro.screenWidth * 0.01), 0,
                                    (int) (zenbetro.screenHeight * 0.8)), false);

                    if (activity.whiteItem != null) {
                        activity.whiteItem.setOnClickListener(new ActionClickListener(activity, (byte) 13));
                    }
                    if (activity.blackItem != null) {
                        activity.blackItem.setOnClickListener(new ActionClickListener(activity, (byte) 14));
                    }
                    if (activity.importHands1Item != null) {
                        activity.importHands1Item.setOnClickListener(new ActionClickListener(activity, (byte) 15));
                    }
                    if (activity.importHands2Item != null) {
                        activity.importHands2Item.setOnClickListener(new ActionClickListener(activity, (byte) 17));
                    }
                    if (activity.importDialItem != null) {
                        activity.importDialItem.setOnClickListener(new ActionClickListener(activity, (byte) 18));
                    }
                    if (activity.importHoursItem != null) {
                        activity.importHoursItem.setOnClickListener(new ActionClickListener(activity, (byte) 19));
                    }
                    if (activity.importMinutesItem != null) {
                        activity.importMinutesItem.setOnClickListener(new ActionClickListener(activity, (byte) 20));
                    }
                    if (activity.importSecondsItem != null) {
                        activity.importSecondsItem.setOnClickListener(new ActionClickListener(activity, (byte) 21));
                    }
                    okItem.setOnClickListener(new ActionClickListener(activity, (byte) 22));

                    ClockWidgetHolder holder = activity.widgetHolder;
                    if (holder != null) {
                        TextView titleView = holder.titleView;
                        if (titleView != null) {
                            titleView.setText(activity.getLabel("analogclock"));
                        }
                    }
                    builder.setCustomTitle(activity.titleItem.view);
                    builder.setView(activity.contentItem.view);
                    activity.setDialogVisible(false);
                    // On Android, showing a dialog for a finishing or destroyed activity fails
                    // with a window token error, so the dialog is shown only while the activity is
                    // alive. Otherwise activity.dialog keeps its previous value.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.dialog = builder.show();
                    }
                    // Theme colours, dialog layout and the volume read run whether or not the
                    // dialog was shown.
                    ClockHelper.applyThemeColors(activity);
                    activity.layoutDialog();
                    activity.readSystemVolume();
                    ClockLayout controller = OnLock_Service.controller;
                    OnLock_Service service = OnLock_Service.instance;
                    // Hand bitmaps are loaded only when the lock service instance exists, and this
                    // step is skipped otherwise.
                    if (service != null) {
                        ClockLayout.loadHandBitmaps(service);
                    }
                    return;
                }
            case 10:
                // isBusy is cleared before the move to state 13.
                activity.isBusy = false;
                activity.setState(13);
                return;
            case 11:
                {
                    int code = zenbetro.defaultCode;
                    activity.navigate(4);
                    return;
                }
            case 12:
                {
                    int code = zenbetro.defaultCode;
                    String[] options = {activity.getLabel("Short"), activity.getLabel("Long"), activity.getLabel("none")};
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, zenbetro.themeStyle);
                    builder.setTitle(activity.getLabel("Dayoftheweek"));
                    // The options are indexed 0 Short, 1 Long, 2 none, and selectedDayIndex
                    // preselects the matching row. Picking a row goes to OptionDialogListener with
                    // code 7, and the positive button only gets a DismissListener.
                    builder.setSingleChoiceItems(options, zenbetro.settings.selectedDayIndex,
                            new OptionDialogListener(activity, (byte) 7));
                    builder.setPositiveButton(activity.getLabel("ok"), new DismissListener());
                    builder.show();
                    return;
                }
            case 13:
                {
                    int code = zenbetro.defaultCode;
                    activity.openPage(21);
                    return;
                }
            case 14:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean enabled = settings.isToggleB;
                    // Unlike action 7, the icon is chosen from the old value: a previous false
                    // means the setting is now on, which gets icon 24.
                    zenbetro.settingsChanged = true;
                    settings.isToggleB = !enabled;
                    ClockItem icon = activity.iconB;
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
                    EditText target = activity.inputField.editText;
                    StringBuilder builder = new StringBuilder();
                    ServiceLocator.appendTo(activity.inputField.editText, builder, '0', target);
                    return;
                }
            case 16:
                {
                    ClockSettings settings = zenbetro.settings;
                    // The icon is chosen from isToggleC as read after setAutoDim, so it shows what
                    // the setter stored and not the requested value. This branch does not set
                    // settingsChanged itself.
                    settings.setAutoDim(!settings.isToggleC);
                    boolean enabled = settings.isToggleC;
                    ClockItem icon = activity.iconC;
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
                    boolean enabled = settings.isToggleD;
                    boolean toggled = !enabled;
                    if (enabled != toggled) {
                        zenbetro.settingsChanged = true;
                        settings.isToggleD = toggled;
                        enabled = toggled;
                    }
                    ClockItem icon = activity.iconD;
                    if (enabled) {
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                    } else if (icon != null) {
                        icon.setIcon(25, 0);
                    }
                    // Besides flipping isToggleD, this toggle also redraws every clock window
                    // right away through the service's controller.
                    OnLock_Service.controller.refreshAllWindows(false);
                    return;
                }
            case 18:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean dimmed = settings.isToggleE;
                    // isToggleE and isToggleF are never left on together. dimmed is the value
                    // before the press, and switching E on here clears F, empties the layout
                    // caches and shows F's icon (iconH) as off. Action 27 does the same from the
                    // other side.
                    settings.setDimmed(!dimmed);
                    if (!dimmed) {
                        settings.isToggleF = false;
                        zenbetro.settingsChanged = true;
                        ClockLayout controller = OnLock_Service.controller;
                        ClockLayout.clearCaches();
                        ClockItem otherIcon = activity.iconH;
                        if (otherIcon != null) {
                            otherIcon.setIcon(25, 0);
                        }
                    }
                    // This is read back after setDimmed, so iconF follows the value the setter
                    // stored.
                    boolean nowDimmed = settings.isToggleE;
                    ClockItem icon = activity.iconF;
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
                // The running flag decides the direction: a running service is stopped, otherwise
                // speaking starts. Either way the state is reset to 0 afterwards.
                if (zenbetro.isServiceRunning) {
                    activity.stopSpeak();
                } else {
                    activity.startSpeak();
                }
                activity.setState(0);
                return;
            case 20:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean enabled = settings.isToggleH;
                    boolean toggled = !enabled;
                    if (enabled != toggled) {
                        zenbetro.settingsChanged = true;
                        settings.isToggleH = toggled;
                        // This setting also raises needsRestart on every press.
                        zenbetro.needsRestart = true;
                        enabled = toggled;
                    }
                    ClockItem icon = activity.iconG;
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
                    boolean enabled = settings.isToggleI;
                    zenbetro.settingsChanged = true;
                    settings.isToggleI = !enabled;
                    ClockItem icon = activity.iconE;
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
                    // Pressing again while in mode 1 returns to 0, but pressing while in mode 2
                    // switches straight to 1. Action 23 mirrors this for mode 2.
                    if (settings.displayMode == 1) {
                        settings.setDisplayMode(0);
                    } else {
                        settings.setDisplayMode(1);
                    }
                    // Whenever a non-zero mode is active while isToggleL and isToggleC are both
                    // on, auto-dim is switched off.
                    if (settings.displayMode != 0 && settings.isToggleL && settings.isToggleC) {
                        settings.setAutoDim(false);
                    }
                    // The pending text and the service label are emptied before refreshLayout
                    // runs, in both display-mode actions.
                    activity.pendingText = "";
                    OnLock_Service.label = "";
                    activity.refreshLayout();
                    return;
                }
            case 23:
                {
                    ClockSettings settings = zenbetro.settings;
                    if (settings.displayMode == 2) {
                        settings.setDisplayMode(0);
                    } else {
                        settings.setDisplayMode(2);
                    }
                    if (settings.displayMode != 0 && settings.isToggleL && settings.isToggleC) {
                        settings.setAutoDim(false);
                    }
                    activity.pendingText = "";
                    OnLock_Service.label = "";
                    activity.refreshLayout();
                    return;
                }
            case 24:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean toggled = !settings.isToggleL;
                    zenbetro.settingsChanged = true;
                    settings.isToggleL = toggled;
                    // toggleCount grows on every press in either direction, and auto-dim is
                    // switched off whichever way isToggleL went.
                    zenbetro.toggleCount++;
                    settings.setAutoDim(false);
                    boolean enabled = settings.isToggleL;
                    ClockItem icon = activity.iconI;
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
                    boolean locked = settings.isToggleG;
                    settings.isToggleG = !locked;
                    zenbetro.settingsChanged = true;
                    zenbetro.movementToggleCount++;
                    // locked is the value before the press, so the toast appears only when the
                    // lock is being turned on. movementToggleCount and updateStatus run on every
                    // press.
                    if (!locked) {
                        activity.showToast(activity.getLabel("movementlock"));
                    }
                    activity.updateStatus();
                    return;
                }
            case 26:
                {
                    int code = zenbetro.defaultCode;
                    activity.openPage(26);
                    return;
                }
            case 27:
                {
                    ClockSettings settings = zenbetro.settings;
                    boolean enabled = settings.isToggleF;
                    settings.isToggleF = !enabled;
                    zenbetro.settingsChanged = true;
                    ClockLayout controller = OnLock_Service.controller;
                    // Every flip of isToggleF empties the layout caches, before the exclusion with
                    // isToggleE is applied.
                    ClockLayout.clearCaches();
                    // Turning F on forces dimming off and shows iconF as off, the counterpart of
                    // action 18.
                    if (!enabled) {
                        settings.setDimmed(false);
                        ClockItem otherIcon = activity.iconF;
                        if (otherIcon != null) {
                            otherIcon.setIcon(25, 0);
                        }
                    }
                    boolean nowEnabled = settings.isToggleF;
                    ClockItem icon = activity.iconH;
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
                    // XOR with true flips the flag.
                    settings.isToggleJ ^= true;
                    zenbetro.settingsChanged = true;
                    ClockLayout controller = OnLock_Service.controller;
                    ClockLayout.clearCaches();
                    // Turning this on also switches auto-dim off. The three extra items are made
                    // visible (0 is View.VISIBLE) only when the current page is 6, while turning
                    // it off hides them with View.GONE (8) on any page.
                    if (settings.isToggleJ) {
                        settings.setAutoDim(false);
                        ClockItem icon = activity.iconJ;
                        if (icon != null) {
                            icon.setIcon(24, 0);
                        }
                        if (activity.currentPage == 6) {
                            ClockItem itemK = activity.iconK;
                            if (itemK != null) {
                                itemK.setVisibility(0);
                            }
                            ClockItem itemL = activity.iconL;
                            if (itemL != null) {
                                itemL.setVisibility(0);
                            }
                            ClockItem itemM = activity.iconM;
                            if (itemM != null) {
                                itemM.setVisibility(0);
                            }
                        }
                    } else {
                        ClockItem icon = activity.iconJ;
                        if (icon != null) {
                            icon.setIcon(25, 0);
                        }
                        ClockItem itemK = activity.iconK;
                        if (itemK != null) {
                            itemK.setVisibility(8);
                        }
                        ClockItem itemL = activity.iconL;
                        if (itemL != null) {
                            itemL.setVisibility(8);
                        }
                        ClockItem itemM = activity.iconM;
                        if (itemM != null) {
                            itemM.setVisibility(8);
                        }
                    }
                    return;
                }
            default:
                {
                    // Every action value without its own case lands here. It flips isToggleK and
                    // picks the icon from the old value, as action 14 does.
                    ClockSettings settings = zenbetro.settings;
                    boolean enabled = settings.isToggleK;
                    settings.isToggleK = !enabled;
                    zenbetro.settingsChanged = true;
                    ClockItem icon = activity.iconI2;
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
