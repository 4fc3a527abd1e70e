/*
 * Runs the settings screen and keeps, in statics, the state that the rest of the app reads.
 * onCreate measures the screen and loads the settings once. It then builds a fixed frame of
 * header, scrolling page and footer, and starts a SwitchTask loop that turns counter bumps into
 * refreshes. Each page is rebuilt into rootItem from the current settings. Its rows hold listeners
 * that edit the settings in memory and mark them dirty, and onPause writes them out. The search
 * builds every page into hidden holders, lists their rows, and opens a row's page with that row
 * flashed. Dialog ids above 1000 start document pickers, and onActivityResult copies their results
 * into the app's files.
 */
package com.zenbetro;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import unnamed.ActionClickListener;
import unnamed.ActivityTask;
import unnamed.ClockClickListener;
import unnamed.ClockEntry;
import unnamed.ClockHelper;
import unnamed.ClockItem;
import unnamed.ClockSettings;
import unnamed.ClockTextHolder;
import unnamed.ClockWidgetHolder;
import unnamed.DismissListener;
import unnamed.FilterTextWatcher;
import unnamed.IconButton;
import unnamed.InputField;
import unnamed.MainMenuClickListener;
import unnamed.MenuClickListener;
import unnamed.OptionDialogListener;
import unnamed.PickerPair;
import unnamed.ReleasableEntry;
import unnamed.ReleasableHolder;
import unnamed.SeekBarListener;
import unnamed.SettingsClickListener;
import unnamed.SwitchTask;
import unnamed.UiTask;
import unnamed.ViewHolder;

/**
 * The main activity: the settings screen. Its statics are the app's shared state, read by the
 * service, the receivers and the listeners, so that a listener built for one row can reach any
 * other part of the screen, and the service can run with the same settings when no screen is
 * open. Its instance members are the screen itself: the pages, the dialogs the listeners build,
 * the timer and the stopwatch.
 *
 * Listeners never redraw what they change. They write a setting and bump one of the counters
 * below; SwitchTask case 14, which this activity runs every 100 ms while it is open, compares each
 * counter with the copy this activity keeps and runs the matching refresh once.
 */
public final class zenbetro extends Activity {

    /** The one settings object, loaded from files/settings.xml and saved back to it. */
    public static ClockSettings settings = new ClockSettings();

    /** Set by every edit; saveSettings writes only while it is set (or for a backup). */
    public static boolean settingsDirty;

    /** Set after a full parse: later parses are refused until a caller clears it to reload. */
    public static boolean settingsLoaded;

    /** Which file the settings came from: 0 settings.xml, 1 settings_lockscreen.xml. */
    public static int settingsSource;

    /** Font downloads started by ClockHelper.loadFont, and the "fonts" thread they run on. */
    public static int fontRequestCount;
    public static android.os.Handler fontHandler;

    /** Strings that replace resource lookups by name (a non-empty value wins). */
    public static final java.util.Map<String, String> stringOverrides = new java.util.HashMap<>();

    /** Installed launcher apps by uid, the home app under -1, in the order they were found. */
    public static final java.util.Map<Integer, String> installedPackages = new java.util.LinkedHashMap<>();

    public static int displayMode;

    // Screen metrics, measured in onCreate. Layout sizes of rows and dialogs are fractions of
    // these, so they must be known before any page or dialog is built. screenInLandscape is true in
    // landscape: landscape-only positions are used when it and settings.landPos are both set.
    public static int screenWidth;
    public static int screenHeight;
    public static int screenDpi;
    public static boolean screenInLandscape;
    /**
     * Row height in pixels. Header buttons, the footer, choice rows and dialog sliders use it
     * once, and the stopwatch/timer display and the position controls use it twice.
     */
    public static int baseSize;
    /**
     * Equal to baseSize after readScreenMetrics. Each row of the time-zone list is this tall.
     */
    public static int itemHeight;
    public static int defaultItemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * readScreenMetrics sets floatingWidth to the short side of the screen and floatingHeight to
     * baseSize. floatingFlags is not set in this class.
     */
    public static int floatingWidth;
    public static int floatingHeight;
    public static int floatingFlags;

    // Theme colours, derived from the settings by ClockHelper.applyThemeColors and
    // applyClockTheme, and read by every view that draws the menu or the clock. The brightness
    // values are R+G+B sums (0..765); above 364.8 a surface counts as light and takes dark text.
    public static int menuColor = Color.BLACK;
    public static int menuBrightness;
    public static int buttonColor = Color.BLACK;
    public static int buttonBrightness;
    public static int clockTextColor = Color.WHITE;
    public static int clockSecondaryColor = Color.WHITE;
    public static int clockBackgroundColor = Color.BLACK;
    public static int clockBackgroundBrightness;
    public static int dialColor = Color.WHITE;
    public static int indexColor = Color.BLACK;
    public static boolean indexColorEnabled;
    public static int hourHandColor = Color.WHITE;
    public static int minuteHandColor = Color.WHITE;
    public static int secondHandColor = Color.WHITE;
    /**
     * Every AlertDialog built in this class takes this theme, so a change reaches only dialogs
     * built after it.
     */
    public static int dialogTheme = android.R.style.Theme_DeviceDefault_Dialog_Alert;
    public static Typeface customTypeface;

    // Change counters. A writer bumps one after it changed what it names; SwitchTask case 14
    // runs the matching refresh on its next pass: previewChanges redraws, uiChanges visibility
    // changes, resetChanges resets, widgetClicks widget launches, toggleChanges option toggles,
    // rowChanges and statusChanges the toggle rows of page 13; each seekNChanges counts the
    // slider of SeekBarListener mode N, seek9Changes both time adjustment sliders.
    public static int settingsVersion;
    public static int layoutVersion;
    public static int entriesVersion;
    public static int updateCount;
    public static int previewChanges, uiChanges, resetChanges, widgetClicks, toggleChanges;
    public static int rowChanges, statusChanges;
    public static int seek0Changes, seek1Changes, seek2Changes, seek3Changes, seek4Changes;
    public static int seek5Changes, seek6Changes, seek7Changes, seek8Changes, seek9Changes;
    public static int seek11Changes, seek12Changes, seek15Changes, seek16Changes, seek17Changes;
    public static int seek18Changes, seek19Changes, seek20Changes;
    public static int seek22Changes, seek23Changes, seek25Changes, seek26Changes, seek27Changes;
    public static int seek28Changes, seek29Changes;
    /**
     * These three are the counters of SeekBarListener modes 13, 21 and 24. markCountersSeen copies
     * them into seek13Seen, seek21Seen and seek24Seen, and applySeek13, applySeek21 and
     * applySeek24 serve them.
     */
    public static int verticalShiftChanges;
    public static int limitChanges;
    public static int averageChanges;
    public static int layoutRevision;
    public static int settingsRevision;

    // Position counters, one per picker value (PickerValueListener slots; the overlay's drags of
    // the same element bump the same counter): x/yChangeCount time 1, mainX/YChanges the analog
    // clock, the slot counters the others in slot order.
    public static int xChangeCount;
    public static int yChangeCount;
    public static int timePosX2Changes;
    public static int timePosY2Changes;
    public static int batteryXChanges;
    public static int batteryYChanges;
    public static int volumeXChanges;
    public static int volumeYChanges;
    public static int progressXChanges;
    public static int progressYChanges;
    public static int analog2XChanges;
    public static int analog2YChanges;
    public static int mainXChanges;
    public static int mainYChanges;
    public static int verticalOffsetChanges;
    public static int sliderCountX;
    public static int sliderCountY;
    public static int offsetCountX;
    public static int offsetCountY;
    public static int scaleCountX;
    public static int scaleCountY;
    public static int anchorCountX;
    public static int anchorCountY;

    // One-shot flags, set by a writer and cleared by whoever applies them. positionsChanged asks
    // SwitchTask to re-place the clock windows, timerChanged to redraw the timer page,
    // layoutChanged to re-layout the clock after a slider moved it.
    public static boolean positionsChanged;
    public static boolean layoutChanged;
    public static boolean colorsChanged;
    public static boolean viewsDirty;
    public static boolean needsRefresh;
    public static boolean needsRestart;
    public static boolean redrawNeeded;
    public static boolean labelsChanged;
    public static boolean colorFilterChanged;
    public static boolean dialDirty;
    public static boolean syncDirty;
    public static boolean pendingSync;
    public static boolean themeApplied;
    public static boolean themeChanged;
    public static boolean overlayVisible;
    public static boolean fullscreenShown;
    public static boolean timerChanged;
    public static int lastSlot = -1;
    public static int labelCacheIndex = -1;
    public static int cachedIndex = -1;

    // Views of the screen that ClockHelper's theme passes and the listeners reach without an
    // activity at hand. Each list is filled by the items themselves as they are built.
    public static ArrayList<ClockItem> clockItems = new ArrayList<>();
    /**
     * forgetRows takes the holders of the outgoing page out of this list, using pageHolders to
     * know which ones they are.
     */
    public static ArrayList<ClockWidgetHolder> widgetHolders = new ArrayList<>();
    public static ArrayList<InputField> inputItems = new ArrayList<>();
    /**
     * buildPage clears this list on every rebuild, and clearPending clears it too.
     */
    public static ArrayList<PickerPair> pickerPairs = new ArrayList<>();
    public static ArrayList<ReleasableHolder> cachedHolders = new ArrayList<>();
    public static ArrayList<ReleasableEntry> cachedEntries = new ArrayList<>();
    /**
     * buildFrame sets headerItem and footerItem, and clearPending sets them back to null. A
     * rebuild after the search replaces both with new views.
     */
    public static ClockItem headerItem;
    public static ClockItem footerItem;
    /**
     * The footer row. A tap runs ClockClickListener mode 16, the same listener as the colour
     * page's background colour row.
     */
    public static ClockItem backgroundPreviewItem;
    public static InputField hintInput;
    /**
     * On page 0 this button finishes the activity; on any other page it shows page 0.
     */
    public static IconButton closeButton;
    /**
     * toggleButton runs toggleClockService. searchButton and floatingMenuButton run
     * MenuClickListener modes 1 and 5. buildFrame creates the three buttons in this order, which
     * is also their order in the header.
     */
    public static IconButton toggleButton;
    public static IconButton searchButton;
    public static IconButton floatingMenuButton;
    public static View colorSwatch0, colorSwatch1, colorSwatch2, colorSwatch3, colorSwatch4, colorSwatch5;
    public static View colorSwatch6, colorSwatch7, colorSwatch8, colorSwatch9, colorSwatch10, colorSwatch11;
    public static View colorSwatch12, colorSwatch13, colorSwatch14, colorSwatch15, colorSwatch16;
    public static View colorSwatch17, colorSwatch18, colorSwatch19, colorSwatch20, colorSwatch21;
    public static View colorSwatch22, colorSwatch23, colorSwatch24, colorSwatch25, colorSwatch26;
    public static View colorSwatch27, colorSwatch28, colorSwatch29, colorSwatch30;
    /**
     * The three toggle rows of page 20. buildWidgetPage sets them, and their icons start from
     * settings.widgetShowClock, widgetShowDate and widgetShowBattery.
     */
    public static ClockItem widgetClockSwitch;
    public static ClockItem widgetDateSwitch;
    public static ClockItem widgetBatterySwitch;
    /**
     * Value holders of choice rows, each the second holder that addValueRow returns. colorHolder
     * is the app icon colour, dayNightHolder the system theme, clockAnimationHolder and
     * themeHolder the clock page's choices, and the last three page 7's output, volume and sound.
     */
    public static ClockWidgetHolder colorHolder;
    public static ClockWidgetHolder dayNightHolder;
    public static ClockWidgetHolder clockAnimationHolder;
    public static ClockWidgetHolder themeHolder;
    public static ClockWidgetHolder outputHolder;
    public static ClockWidgetHolder soundHolder;
    public static ClockWidgetHolder ringtoneHolder;
    public static ClockTextHolder statusTextHolder;

    // The controls of each clock element's position: picker, slider and on/off row. A position
    // of 0 switches the element off, so the row shows the off state then.
    public static PickerPair time1XPicker, time1YPicker, time2XPicker, time2YPicker;
    /**
     * Each bar runs 0..200, the same range as its pickers (see addPosition).
     */
    public static ProgressBar time1XBar, time1YBar, time2XBar, time2YBar;
    public static ClockItem time1XItem, time1YItem, time2XItem, time2YItem;
    public static PickerPair batteryXPicker, batteryYPicker, volumeXPicker, volumeYPicker;
    public static ProgressBar batteryXBar, batteryYBar, volumeXBar, volumeYBar;
    public static ClockItem batteryXItem, batteryYItem, volumeXItem, volumeYItem;
    public static PickerPair progressXPicker, progressYPicker, analog2XPicker, analog2YPicker;
    public static ProgressBar progressXBar, progressYBar, analog2XBar, analog2YBar;
    public static ClockItem progressXItem, progressYItem, analog2XItem, analog2YItem;
    public static PickerPair analogXPicker, analogYPicker;
    public static ProgressBar analogXBar, analogYBar;
    public static ClockItem analogXItem, analogYItem;

    // Runtime state shared with the service and the receivers.
    public static PowerManager.WakeLock wakeLock;
    /**
     * showToast cancels the toast still held here before it shows the next one.
     */
    public static Toast toast;
    /**
     * Static, while stopwatchStart and stopwatchElapsed belong to the instance. A new screen
     * therefore sees a running flag, but its times start from zero.
     */
    public static boolean stopwatchRunning;
    /**
     * True while the speech service has an instance. updateViews sets it on each call; startSpeak
     * and stopSpeak also set it.
     */
    public static boolean isServiceRunning;
    public static long lastTime;
    /**
     * onResume sets this to 1 when settings.onZenbeTro is set and to 0 otherwise.
     */
    public static int lastMode;
    public static int unlockAction;
    public static ArrayList<PendingIntent> pendingIntentsA = new ArrayList<>();
    public static ArrayList<PendingIntent> pendingIntentsB = new ArrayList<>();
    public static Map<String, String> editedValues = new HashMap<>();

    // Ids the menu hands to onCreateDialog for the config export and import.
    public static final int exportDialogId = 1001;
    /**
     * The image ids 1006..1009 and the sound id 1013 also sit above 1000, clear of the choice ids.
     * Those are small MenuClickListener ids and CHOICE_DIALOG + mode, which stays at or below 119.
     */
    public static final int importDialogId = 1002;

    // Page layout: rootItem holds the rows of page currentPage inside scrollView. SwitchTask uses
    // these: appListScroll scrolls the app list of page 19 (restoreScrollY is a scroll position to
    // restore there, -1 none, asked for at time restoreScrollTime), notificationRow is the row of
    // page 5 that asks for notifications (watched from time notificationWatchStart, 0 none),
    // titleHolder the title that blinks while the clock is off (titleBlinkStart starts a blink).
    public int currentPage;
    /**
     * Only the contents of rootItem change from page to page. The header, the footer and the
     * ScrollView stay until the search replaces the content view.
     */
    public ClockItem rootItem;
    public ScrollView scrollView;
    public ScrollView firstScrollView;
    public ScrollView secondScrollView;
    /**
     * The scrolling list of the time-zone page, which sits inside rootItem under the filter field.
     */
    public ScrollView clockScrollView;
    public ScrollView appListScroll;
    public ClockItem settingsItem;
    public ClockItem notificationRow;
    public ClockTextHolder titleHolder;
    public Typeface typeface = Typeface.DEFAULT;
    public Random random;
    /**
     * setActive writes this flag and enables or disables rootItem's view with it.
     */
    public boolean active;
    /**
     * Set only while the search page is loading. showSettingsPage drops any request made meanwhile
     * instead of queueing it.
     */
    public boolean isBusy;
    /**
     * Written by setDialogVisible.
     */
    public boolean suppressRefresh;
    /**
     * showSettingsPage reads this flag and clears it, then flashes row 0 of the page it built.
     */
    public boolean sectionRequested;
    /**
     * While set, onDestroy skips clearPending, so the static lists and the header and footer keep
     * their views.
     */
    public boolean restartPending;
    public String pendingText = "";
    /**
     * Selects which timer field showPicker edits: 0 hours, 1 minutes, 2 seconds, anything else
     * stepCount.
     */
    public int pickerTarget;
    public byte editTarget;
    public long notificationWatchStart;
    public int restoreScrollY = -1;
    public long restoreScrollTime;
    public long titleBlinkStart;

    // The dialog being built: its title, body, scrolling list, and the dialogs on screen.
    public ClockItem dialogTitleItem;
    public ClockWidgetHolder dialogTitleHolder;
    public ClockItem dialogBodyLayout;
    public ScrollView dialogScrollView;
    public ClockItem dialogListItem;
    public ImageView previewImage;
    /**
     * styleDialog sizes and colours both dialogs if they are showing. showSeekDialog keeps its
     * dialog in secondaryDialog.
     */
    public Dialog currentDialog;
    public Dialog secondaryDialog;
    /**
     * onCreateDialog sets this for the choice dialogs it builds, and onPrepareDialog sets it again
     * each time a cached dialog is shown.
     */
    public Dialog optionDialog;
    public Dialog deleteDialog;
    public int selectedEntry = -1;

    // Rows whose on/off state the listeners redraw after a toggle.
    public ClockItem keepScreenOnSwitch, lockClockSwitch, lockDateSwitch, dimModeSwitch;
    public ClockItem nightModeSwitch, chimeSwitch, batterySwitch, dateSwitch, lockscreenSwitch;
    public ClockItem appDetectionSwitch, optionSwitch;
    public ClockItem secondaryModeToggle;
    public ClockItem compactModeToggle, customColorsToggle, autoContrastToggle, colorFilterToggle;
    public ClockItem exactAlarmRow, itemHolder;
    public ClockItem dragMoveToggle, doubleTapCloseToggle, oneLineToggle, noLimitToggle, keyboardHideToggle, hideOnLockToggle, restartToggle, showOnlyOnLockToggle, swapTimeDateToggle, capitalToggle;
    public ClockItem landscapePositionToggle, landscapeXRow, landscapeYRow, landscapeSizeRow;
    /**
     * The view of page 20's apply row. buildWidgetPage hides it, and its own click hides it again
     * after the widgets are redrawn.
     */
    public View applyButton;
    /**
     * The service state the header icons were last tinted for. toggleClockService and updateViews
     * compare it with settings.onZenbeTro and tint again only when the two differ.
     */
    private boolean shownServiceState;
    /**
     * Title holders, the first of each pair that addValueRow returns, for the theme, animation,
     * system theme and icon colour rows.
     */
    public ClockWidgetHolder animationHolder, iconColorHolder, systemThemeHolder, themeLabelHolder;

    // Items of the analog clock dialog.
    public ClockItem whiteItem, blackItem, importHands1Item, importHands2Item;
    public ClockItem importDialItem, importHoursItem, importMinutesItem, importSecondsItem;

    // Text input: the PIN keypad field, the label editor, the stopwatch log and the filters.
    public InputField inputField;
    public InputField textInputField;
    public InputField logTextField;
    /**
     * The filter field above the time-zone list, built anew by buildTimeZonePage.
     */
    public InputField filterInput;
    /**
     * The search layout sets this field. refreshSearchResults reads its length to tell an empty
     * query from one that found nothing.
     */
    public EditText m_searchEditText;
    /**
     * Null until the search layout exists. refreshSearchResults returns early without it.
     */
    public ListView m_listView;
    /**
     * The rows whose label matched the last query, in the order of searchItems.
     */
    public ArrayList<ClockItem> searchResults = new ArrayList<>();
    /**
     * Every row that initItems and initExtraItems built, in page order then row order.
     * performSearch filters this list.
     */
    private final ArrayList<ClockItem> searchItems = new ArrayList<>();
    /**
     * The time-zone rows in list order, the device-zone row first. clockTimeZones holds the same
     * rows.
     */
    public ArrayList<ClockItem> zoneItems = new ArrayList<>();
    /**
     * Maps each time-zone row's view to its zone id. The empty id is the device's own zone.
     */
    public Map<View, String> clockTimeZones = new HashMap<>();
    public ArrayList<String> itemNames = new ArrayList<>();
    public ArrayList<ClockEntry> clockEntries = new ArrayList<>();

    // Items the search assigns to settings sections; each holds a row of one page.
    public ClockItem sharedItem;
    /**
     * collectRows fills these by reflection from the name "section" + page + "Item" + row, with
     * rows counted from 1. A field keeps being filled only while its name keeps that form and it
     * stays public, because getField finds public fields only.
     */
    public ClockItem section0Item1, section0Item2, section0Item3, section0Item4, section0Item5;
    public ClockItem section0Item6, section0Item7, section0Item8, section0Item9, section0Item10;
    public ClockItem section0Item11, section0Item12, section0Item13, section0Item14, section0Item15;
    public ClockItem section1Item1, section1Item2, section1Item3, section1Item4, section1Item5;
    public ClockItem section1Item6, section1Item7, section1Item8, section1Item9, section1Item10;
    public ClockItem section1Item11, section1Item12, section1Item13, section1Item14, section1Item15;
    public ClockItem section1Item16, section1Item17, section1Item18;
    public ClockItem section2Item1, section2Item2, section2Item3, section2Item4, section2Item5;
    public ClockItem section2Item6, section2Item7;
    public ClockItem section3Item1, section3Item2, section3Item3, section3Item4, section3Item5;
    public ClockItem section3Item6, section3Item7, section3Item8, section3Item9, section3Item10;
    public ClockItem section3Item11, section3Item12, section3Item13, section3Item14, section3Item15;
    public ClockItem section3Item16, section3Item17, section3Item18, section3Item19, section3Item20;
    public ClockItem section3Item21, section3Item22, section3Item23, section3Item24, section3Item25;
    public ClockItem section3Item26, section3Item27, section3Item28, section3Item29, section3Item30;
    public ClockItem section3Item31, section3Item32;
    public ClockItem section4Item1, section4Item2, section4Item3, section4Item4, section4Item5;
    public ClockItem section4Item6, section4Item7, section4Item8, section4Item9, section4Item10;
    public ClockItem section4Item11, section4Item12, section4Item13, section4Item14, section4Item15;
    public ClockItem section4Item16, section4Item17, section4Item18, section4Item19, section4Item20;
    public ClockItem section4Item21;
    public ClockItem section5Item1, section5Item2, section5Item3, section5Item4, section5Item5;
    public ClockItem section5Item6, section5Item7, section5Item8, section5Item9;
    public ClockItem section6Item1, section6Item2, section6Item3, section6Item4, section6Item5;
    public ClockItem section6Item6, section6Item7, section6Item8, section6Item9, section6Item10;
    public ClockItem section6Item11, section6Item12, section6Item13, section6Item14, section6Item15;
    public ClockItem section6Item16, section6Item17, section6Item18, section6Item19, section6Item20;
    public ClockItem section6Item21, section6Item22, section6Item23, section6Item24, section6Item25;
    public ClockItem section6Item26, section6Item27, section6Item28, section6Item29, section6Item30;
    public ClockItem section6Item31, section6Item32, section6Item33;
    public ClockItem section7Item1, section7Item2, section7Item3, section7Item4, section7Item5;
    public ClockItem section7Item6, section7Item7;
    public ClockItem section8Item1, section8Item2, section8Item3, section8Item4, section8Item5;
    public ClockItem section8Item6, section8Item7, section8Item8, section8Item9, section8Item10;
    public ClockItem section8Item11;
    public ClockItem section12Item1;
    public ClockItem section13Item1, section13Item2, section13Item3, section13Item4, section13Item5;
    public ClockItem section13Item6, section13Item7, section13Item8, section13Item9, section13Item10;
    public ClockItem section13Item11, section13Item12, section13Item13, section13Item14;
    public ClockItem section19Item1;
    public ClockItem section20Item1, section20Item2, section20Item3, section20Item4, section20Item5;
    public ClockItem section20Item6;
    public ClockItem section108Item1, section108Item2, section108Item3, section108Item4;
    public ClockItem section109Item1;

    // Timer and stopwatch. The timer's chosen duration is kept in the settings too, so the
    // timer page opens with the last one; a running timer ends with an alarm to AlarmReceiver.
    public int timerHours;
    public int timerMinutes;
    public int timerSeconds;
    /**
     * Chosen with showPicker target 3, in the range 0..60.
     */
    public int stepCount;
    /**
     * Milliseconds. Only initTimer computes this value, from the hours, minutes and seconds kept
     * in the settings.
     */
    public long timerDuration;
    /**
     * Wall-clock milliseconds at which the running timer ends. startTimer stores the same value in
     * settings.timerAlarm, where it survives the screen.
     */
    public long timerEndTime;
    /**
     * drawTimeDisplay clears this flag when the time left reaches zero, and so do checkTimerEnd
     * and stopTimer.
     */
    public boolean timerStarted;
    public boolean autoStartTimer = true;
    /** The stopwatch or timer display of the page shown, which SwitchTask redraws. */
    public TextView timeDisplay;
    /**
     * Wall-clock time from which the running stopwatch measures. startStopwatch moves it back by
     * the time already counted, so a resumed stopwatch goes on from where it stopped.
     */
    private long stopwatchStart;
    /**
     * The time the stopwatch had counted when it was last paused; zero after a lap or a reset.
     */
    private long stopwatchElapsed;

    // SwitchTask case 14: refreshHandler runs it (null ends the loop), and each field below is the
    // copy of one counter it last acted on, the one it is named for (seekNSeen: the slider of mode
    // N).
    public Handler refreshHandler;
    public int layoutVersionSeen;
    public int updateCountSeen, previewChangesSeen, settingsVersionSeen, entriesVersionSeen;
    public int uiChangesSeen, widgetClicksSeen, resetChangesSeen, toggleChangesSeen;
    public int rowChangesSeen, statusChangesSeen;
    public int seek0Seen, seek1Seen, seek2Seen, seek3Seen, seek4Seen, seek5Seen, seek6Seen;
    public int seek7Seen, seek8Seen, seek9Seen, seek11Seen, seek12Seen, seek13Seen, seek21Seen;
    public int seek24Seen, seek15Seen, seek16Seen, seek17Seen, seek19Seen, seek18Seen, seek20Seen;
    public int seek22Seen;
    public int seek23Seen, seek25Seen, seek26Seen, seek27Seen, seek28Seen, seek29Seen;
    public int volumeXSeen, volumeYSeen, progressXSeen, progressYSeen, analog2XSeen, analog2YSeen, mainXSeen;
    public int mainYSeen, xChangeSeen, yChangeSeen, timePosX2Seen, timePosY2Seen, batteryXSeen, batteryYSeen;
    public int verticalOffsetSeen;
    // The position row of the all-items Y offset, which SwitchTask keeps in step with allPosY.
    public PickerPair allPosYPicker;
    public ProgressBar allPosYBar;
    public ClockItem allPosYItem;

    // Rows of the current page by SeekBarListener mode, so that a refresh can show a value that
    // changed elsewhere.
    private final SparseArray<SeekBar> seekBars = new SparseArray<>();
    /**
     * The title and value holders that addValueRow made for the current page. They are kept so
     * that forgetRows can take them out of widgetHolders.
     */
    private final ArrayList<ClockWidgetHolder> pageHolders = new ArrayList<>();
    /**
     * Maps each row of searchItems to its index within its own page. refreshSearchResults hands
     * that index to highlightItem.
     */
    private final Map<ClockItem, Integer> searchRows = new HashMap<>();
    /**
     * The loading views that the search page shows until UiTask case 2 has built its own layout.
     */
    private ProgressBar loadingBar;
    private TextView loadingText;
    /**
     * The dialog id of the image being picked, 1006..1009. onActivityResult chooses the target
     * file name from it.
     */
    private int pendingImportTarget;

    /**
     * Distinct codes, so that onActivityResult can tell the four document results apart.
     */
    private static final int REQUEST_IMPORT_IMAGE = 100;
    private static final int REQUEST_IMPORT_CONFIG = 101;
    private static final int REQUEST_EXPORT_CONFIG = 102;
    private static final int REQUEST_SOUND = 103;

    /** Page numbers the listeners navigate to. */
    private static final int PAGE_MAIN = 0;
    /**
     * Pages named here are the ones this class itself navigates to. Pages 1, 3, 5, 6, 7, 13 and 20
     * are reached by number.
     */
    private static final int PAGE_SEARCH = 2;
    private static final int PAGE_STOPWATCH = 8;
    private static final int PAGE_TIMER = 9;
    private static final int PAGE_LANGUAGE = 4;
    private static final int PAGE_TIME_ZONE = 10;
    private static final int PAGE_POSITIONS = 11;

    /** Languages the language page offers, as tags; the empty tag follows the device. */
    private static final String[] LANGUAGES = {"", "en", "ko", "ja", "zh", "de", "fr", "es", "it", "pt", "ru"};

    /** Which zone the time-zone page sets: 0 the time line, 1 the date line (the dual time zone). */
    private int zoneTarget;

    // ---- Lifecycle ----

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before buildFrame and any page, because they size rows, buttons and
        // dialogs from baseSize and screenWidth.
        readScreenMetrics();
        // The guard keeps a recreated activity (after a rotation or a relaunch) from parsing
        // files/settings.xml again over settings still in memory.
        if (!settingsLoaded) {
            ClockHelper.loadSettings(this);
            // Without a file (the first start) the defaults in memory are the settings: marked as
            // loaded, a later load elsewhere (a widget, the service) no longer puts an older file
            // back over edits not saved yet.
            settingsLoaded = true;
        }
        // This comes after loading, because it reads settings.selectedLanguage, and before
        // buildFrame, so the title and footer labels come out in that language.
        applyLanguage();
        buildFrame();
        // The first theme pass runs only now because it tints the header, the title and the footer
        // that buildFrame just made.
        ClockHelper.applyThemeColors(this);
        // initTimer picks up the saved duration and any timer alarm still pending, before a page
        // could show the timer.
        initTimer();
        showSettingsPage(PAGE_MAIN);
        handleIntent(getIntent());
        markCountersSeen();
        refreshHandler = new Handler(Looper.getMainLooper());
        // The first pass waits the loop's own 100 ms period. SwitchTask is handed this activity,
        // so it compares the counters with this instance's seen copies.
        refreshHandler.postDelayed(new SwitchTask(this, (byte) 14), 100L);
        new Handler(Looper.getMainLooper()).post(new ActivityTask(this, (byte) 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launching one.
        setIntent(intent);
        // The extras are handled at once, whether the activity was already in front or was brought
        // back.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation may have changed while the screen was away, so the landscape flag is
        // read again for the landscape-only positions.
        screenInLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        lastMode = settings.onZenbeTro ? 1 : 0;
        // A widget may have switched the clock while the screen was paused. updateViews re-tints
        // the header icons when the state differs.
        updateViews();
    }

    /** Edits are kept in memory while the screen is up; leaving it writes them to settings.xml. */
    @Override
    protected void onPause() {
        super.onPause();
        // This runs every time the screen leaves the foreground, including before a finish.
        // Nothing is written while settingsDirty is clear.
        saveSettings();
    }

    @Override
    protected void onDestroy() {
        // SwitchTask re-posts itself only while the handler is set.
        refreshHandler = null;
        // clearPending drops this screen's views from the static lists. With restartPending set,
        // the lists and the header and footer are kept.
        if (!restartPending) {
            clearPending();
        }
        super.onDestroy();
    }

    /**
     * The counters outlive this screen; a new screen starts from their current values, so its
     * first SwitchTask pass refreshes only what changes from now on.
     */
    private void markCountersSeen() {
        // Each seen copy must take the counter of the same change. A copy paired with another
        // counter would fire its refresh on every pass or never.
        verticalOffsetSeen = verticalOffsetChanges; volumeXSeen = volumeXChanges;
        volumeYSeen = volumeYChanges; progressXSeen = progressXChanges;
        progressYSeen = progressYChanges; analog2XSeen = analog2XChanges;
        analog2YSeen = analog2YChanges; mainXSeen = mainXChanges; mainYSeen = mainYChanges;
        xChangeSeen = xChangeCount; yChangeSeen = yChangeCount; timePosX2Seen = timePosX2Changes;
        timePosY2Seen = timePosY2Changes; batteryXSeen = batteryXChanges; batteryYSeen = batteryYChanges;
        widgetClicksSeen = widgetClicks; resetChangesSeen = resetChanges;
        entriesVersionSeen = entriesVersion; settingsVersionSeen = settingsVersion;
        previewChangesSeen = previewChanges; updateCountSeen = updateCount;
        uiChangesSeen = uiChanges; rowChangesSeen = rowChanges; statusChangesSeen = statusChanges;
        toggleChangesSeen = toggleChanges; layoutVersionSeen = layoutVersion;
        seek0Seen = seek0Changes; seek1Seen = seek1Changes; seek2Seen = seek2Changes;
        seek3Seen = seek3Changes; seek4Seen = seek4Changes; seek5Seen = seek5Changes;
        seek6Seen = seek6Changes; seek7Seen = seek7Changes; seek8Seen = seek8Changes;
        seek9Seen = seek9Changes; seek11Seen = seek11Changes; seek12Seen = seek12Changes;
        // These three copies take counters with other names: verticalShiftChanges for mode 13,
        // limitChanges for mode 21 and averageChanges for mode 24.
        seek13Seen = verticalShiftChanges; seek21Seen = limitChanges; seek24Seen = averageChanges;
        seek15Seen = seek15Changes; seek16Seen = seek16Changes; seek17Seen = seek17Changes;
        seek19Seen = seek19Changes; seek18Seen = seek18Changes; seek20Seen = seek20Changes;
        seek22Seen = seek22Changes; seek23Seen = seek23Changes; seek25Seen = seek25Changes;
        seek26Seen = seek26Changes; seek27Seen = seek27Changes; seek28Seen = seek28Changes;
        seek29Seen = seek29Changes;
    }

    /** Back leaves a page for the first one, and the first one closes the screen. */
    @Override
    public void onBackPressed() {
        // Every page but 0 goes back to page 0, the search included. From the search this also
        // brings the frame back, because showSettingsPage rebuilds it when it is off the window.
        if (currentPage != PAGE_MAIN) {
            showSettingsPage(PAGE_MAIN);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Extras the service, the widgets and the alarms start this activity with. A request to
     * update the notification is served here because the notification's tap lands here.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The redraw is asked for only while the service instance exists. Without it there is no
        // notification to update.
        if (intent.getBooleanExtra("updateNotification", false) && OnLock_Service.instance != null) {
            ClockLayout.updateNotification(OnLock_Service.instance);
        }
        // The constant comes first, so a missing Uniqid extra (null) simply fails the test. The
        // bump is left for SwitchTask to turn into the widget launch.
        if ("ClickWidget".equals(intent.getStringExtra("Uniqid"))) {
            widgetClicks++;
        }
    }

    /** Measures the screen; row and dialog sizes are fractions of it. */
    private void readScreenMetrics() {
        // widthPixels and heightPixels follow the current orientation, so they swap on rotation
        // while shortSide stays the same.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenDpi = metrics.densityDpi;
        screenInLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // A row is about a twelfth of the short side, never below 48 dp.
        int shortSide = Math.min(screenWidth, screenHeight);
        // For example, 1080x2340 pixels at density 2.75 gives 1080 / 12 = 90 against 48 * 2.75 =
        // 132, so baseSize is 132. On a screen whose twelfth exceeds 48 dp, the twelfth wins.
        baseSize = Math.max(shortSide / 12, (int) (48 * metrics.density));
        itemHeight = baseSize;
        // The floating size starts one short side wide and one row tall.
        floatingWidth = shortSide;
        floatingHeight = baseSize;
    }

    /**
     * Builds the fixed frame: a header with the buttons ClockHelper tints, the scrolling page
     * and the footer with the preview of the widget background. These views exist before the
     * first theme pass because applyThemeColors uses them unchecked.
     */
    private void buildFrame() {
        // The frame stacks three children vertically: the header, the scrolling page and the
        // footer.
        LinearLayout frame = new LinearLayout(this);
        frame.setOrientation(LinearLayout.VERTICAL);
        headerItem = new ClockItem(this);
        headerItem.asPanel();
        headerItem.setOrientation(0);
        titleHolder = new ClockTextHolder(this);
        titleHolder.a.setText(localize("app_name"));
        titleHolder.a.setTextSize(20.0f);
        // Width 0 with weight 1 lets the title fill whatever the square buttons added after it
        // leave over.
        headerItem.container.addView(titleHolder.a, new LinearLayout.LayoutParams(0, baseSize, 1.0f));
        toggleButton = headerButton(v -> toggleClockService());
        searchButton = headerButton(new MenuClickListener(this, (byte) 1));
        floatingMenuButton = headerButton(new MenuClickListener(this, (byte) 5));
        // The close button does the same as Back: it leaves a page for page 0 and closes the
        // screen from page 0.
        closeButton = headerButton(v -> {
            if (currentPage == PAGE_MAIN) {
                finish();
            } else {
                showSettingsPage(PAGE_MAIN);
            }
        });
        // -1 is MATCH_PARENT. The header is as wide as the frame and one row tall.
        frame.addView(headerItem.view, new LinearLayout.LayoutParams(-1, baseSize));

        // rootItem lives inside this ScrollView. Pages are rebuilt inside rootItem, and the
        // ScrollView and the frame around it stay.
        scrollView = new ScrollView(this);
        rootItem = new ClockItem(this);
        rootItem.asPanel();
        rootItem.setOrientation(1);
        // -2 (WRAP_CONTENT) lets the page grow as tall as its rows, so the ScrollView scrolls it.
        scrollView.addView(rootItem.view, new ViewGroup.LayoutParams(-1, -2));
        // Height 0 with weight 1 gives the scroll area whatever height the header and the footer
        // leave.
        frame.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));

        footerItem = new ClockItem(this);
        footerItem.asPanel();
        backgroundPreviewItem = new ClockItem(this);
        backgroundPreviewItem.label.setText(localize("Widgetbackgroundcolor"));
        backgroundPreviewItem.setOnClick(new ClockClickListener(this, (byte) 16));
        footerItem.addItem(backgroundPreviewItem, ClockHelper.createLayoutParams(baseSize, 1, 0), false);
        frame.addView(footerItem.view, new LinearLayout.LayoutParams(-1, baseSize));
        // The search later replaces this content view with its own. showSettingsPage detects that
        // by the frame having no parent.
        setContentView(frame);
    }

    /**
     * Makes one square header button of baseSize and appends it to the header. The order of the
     * calls in buildFrame is therefore the order on screen, after the title.
     */
    private IconButton headerButton(View.OnClickListener listener) {
        IconButton button = new IconButton(this);
        button.setOnClickListener(listener);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        headerItem.container.addView(button, new LinearLayout.LayoutParams(baseSize, baseSize));
        return button;
    }

    // ---- Strings ----

    /** Looks a string up by resource name, honouring the language the user picked. */
    public final String localize(String name) {
        return ClockHelper.getStringResourceByName(this, name);
    }

    /** Label of the theme choice that follows the system's day and night setting. */
    public final String autoLabel() {
        return localize("auto");
    }

    /** Short message at the bottom of the screen; a new one replaces the one still shown. */
    public final void showToast(String message) {
        // Cancelling first lets a new message appear at once instead of queueing behind the last
        // one.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    // ---- Pages ----

    /**
     * Shows one page of the settings. Page 2 is the search, which builds every row first and
     * then swaps in its own layout (UiTask case 2); every other page is built into rootItem.
     */
    public final void showSettingsPage(int page) {
        // isBusy is set only while the search is loading, so a page asked for during that moment
        // is lost rather than shown later.
        if (isBusy) {
            return;
        }
        // currentPage is set before the search branch too, so Back and the close button see page 2
        // and return to page 0.
        currentPage = page;
        if (page == PAGE_SEARCH) {
            isBusy = true;
            loadingBar = new ProgressBar(this);
            loadingText = new TextView(this);
            loadingText.setText(localize("Pleasewaitwhileloading"));
            // The loading views replace the shown rows at once. The costly build of every page is
            // posted, so it runs after this call has returned.
            rootItem.container.removeAllViews();
            rootItem.container.addView(loadingBar);
            rootItem.container.addView(loadingText);
            new Handler(Looper.getMainLooper()).post(() -> {
                // isBusy is cleared before UiTask runs, so a page opened from the search results
                // is no longer refused.
                isBusy = false;
                new UiTask(this, loadingBar, loadingText, (byte) 2).run();
            });
            return;
        }
        if (((View) scrollView.getParent()).getParent() == null) {
            // The search replaced the content view, which took the frame off the window; the
            // frame comes back with the next page.
            clockItems.clear();
            widgetHolders.clear();
            inputItems.clear();
            pickerPairs.clear();
            // buildFrame sets a new content view and, with it, new headerItem, footerItem,
            // scrollView and rootItem, so buildPage below fills the new root.
            buildFrame();
        }
        // The rows must exist before applyThemeColors, which tints the views held in the static
        // lists.
        buildPage(page);
        ClockHelper.applyThemeColors(this);
        new Handler(Looper.getMainLooper()).post(new ActivityTask(this, (byte) 5));
        // A page asked for from a row of another page opens with its first row flashed.
        if (sectionRequested) {
            sectionRequested = false;
            // Row 0 is the first row added through addItem. Filter fields and displays added
            // straight to the container do not count.
            highlightItem(0);
        }
    }

    /** Rebuilds the current page so every row shows the values now in the settings. */
    public final void refreshUi() {
        // The offset is read before the rebuild because removing every row drops the scroll
        // position to the top.
        int scrollY = scrollView != null ? scrollView.getScrollY() : 0;
        // The search page is left alone because its rows are not in rootItem. So is a frame that
        // is off the window, since rebuilding into it would show nothing.
        if (currentPage == PAGE_SEARCH || scrollView == null || ((View) scrollView.getParent()).getParent() == null) {
            return;
        }
        buildPage(currentPage);
        ClockHelper.applyThemeColors(this);
        // The scroll is posted so that it runs after the new rows are laid out. An earlier
        // scrollTo would be clamped to the height of the empty page.
        scrollView.post(() -> scrollView.scrollTo(0, scrollY));
    }

    /** Scrolls to row index of the current page and flashes it (UiTask case 1). */
    public final void highlightItem(int index) {
        // children holds only rows added through addItem. The displays, the filter field and the
        // position controls added straight to the container are not counted, so an index means the
        // same here as in collectRows.
        if (index < 0 || index >= rootItem.children.size()) {
            return;
        }
        ClockItem item = rootItem.children.get(index);
        ViewHolder holder = new ViewHolder(item);
        // Posted to the ScrollView, so the flash runs once the row has its final position on the
        // page.
        scrollView.post(new UiTask(this, holder, item, (byte) 1));
    }

    /**
     * Rebuilds rootItem with the rows of one page. The old rows leave the theme lists, the slider
     * map and the picker list first, and the new ones are added in the fixed order of the page's
     * builder.
     */
    private void buildPage(int page) {
        // forgetRows walks rootItem.children, so it must run before that list is cleared.
        forgetRows(rootItem);
        rootItem.container.removeAllViews();
        rootItem.children.clear();
        seekBars.clear();
        pickerPairs.clear();
        // Only the stopwatch and timer pages set timeDisplay again. Elsewhere drawTimeDisplay
        // finds null and draws nothing into a removed view.
        timeDisplay = null;
        // Any number not listed, such as 0, 12 or 19, builds page 0's rows, while currentPage
        // keeps the number asked for.
        switch (page) {
            case 1:
                buildClockPage();
                break;
            case 3:
                buildColourPage();
                break;
            case 5:
                buildNotificationPage();
                break;
            case 6:
                buildLockscreenPage();
                break;
            case 7:
                buildSpeechPage();
                break;
            case PAGE_STOPWATCH:
                buildStopwatchPage();
                break;
            case PAGE_TIMER:
                buildTimerPage();
                break;
            case 13:
                buildAdvancedPage();
                break;
            case PAGE_LANGUAGE:
                buildLanguagePage();
                break;
            case PAGE_TIME_ZONE:
                buildTimeZonePage();
                break;
            case PAGE_POSITIONS:
                buildPositionPage();
                break;
            case 20:
                buildWidgetPage();
                break;
            default:
                buildMainPage();
                break;
        }
    }

    /** The pages built by buildPage, for the search, which lists the rows of all of them. */
    private static final int[] PAGES = {0, 1, 3, 5, 6, 7, 13, 20};

    /** The first page: the clock on or off, and the way to every other page and tool. */
    private void buildMainPage() {
        // The order of these rows is the row index that searchRows, highlightItem and the
        // section0ItemN fields rely on; inserting a row moves every later index.
        addRow(localize("Clocktextcolor"), new MenuClickListener(this, (byte) 11));
        addRow(localize("AppAppearance"), new MenuClickListener(this, (byte) 13));
        addRow(localize("Lockscreen"), new MenuClickListener(this, (byte) 7));
        addRow(localize("notificationsettings"), new MenuClickListener(this, (byte) 17));
        addRow(localize("playtimescreenon"), new MenuClickListener(this, (byte) 19));
        addRow(localize("Advancedfeatures"), new ClockClickListener(this, (byte) 17));
        addRow(localize("Widgettextcolor"), new MenuClickListener(this, (byte) 16));
        addRow(localize("analogclock"), new SettingsClickListener(this, (byte) 9));
        addRow(localize("Fullscreenclock"), new MenuClickListener(this, (byte) 4));
        addRow(localize("setwallpaper"), new MenuClickListener(this, (byte) 18));
        addRow(localize("Timer"), v -> showSettingsPage(PAGE_TIMER));
        addRow(localize("Stopwatch"), new MenuClickListener(this, (byte) 8));
        addRow(localize("search"), new MenuClickListener(this, (byte) 1));
        addRow(localize("Resetsettings"), new MenuClickListener(this, (byte) 2));
        // The popup menu is built only to obtain its help item, which is handed straight to
        // MainMenuClickListener. The help text thus comes from the same code as the header menu,
        // and the menu itself is never shown.
        addRow(localize("help"), v -> {
            // The help text is the popup menu's help item.
            PopupMenu menu = new PopupMenu(this, v);
            menu.getMenuInflater().inflate(R.menu.main_menu, menu.getMenu());
            new MainMenuClickListener(this).onMenuItemClick(menu.getMenu().findItem(R.id.menu_help));
        });
    }

    /** Page 1: what the clock shows and how. */
    private void buildClockPage() {
        // Each toggle's icon starts from the settings. The date counts as on when size2 is
        // positive, and the battery when its position choice is not 0.
        keepScreenOnSwitch = addToggle(localize("Fullscreen"), settings.keepScreenOn, new ClockClickListener(this, (byte) 1));
        batterySwitch = addToggle(localize("Battery"), settings.battery != 0, new ClockClickListener(this, (byte) 20));
        dateSwitch = addToggle(localize("Date"), settings.size2 > 0, new ClockClickListener(this, (byte) 23));
        addRow(localize("_24hourdisplay"), new SettingsClickListener(this, (byte) 1));
        addRow(localize("StatusFormat"), new SettingsClickListener(this, (byte) 0));
        addRow(localize("Dateformat") + " " + localize("_24hourdisplay"), new SettingsClickListener(this, (byte) 6));
        addRow(localize("Dateformat"), new SettingsClickListener(this, (byte) 5));
        addRow(localize("Dayoftheweek"), new SettingsClickListener(this, (byte) 12));
        addRow(localize("Showseconds"), new MenuClickListener(this, (byte) 12));
        // CHOICE_DIALOG + 19 builds the battery position choice, which buildChoiceDialog answers
        // with OptionDialogListener mode 19.
        addRow(localize("Battery") + " 1-5", v -> showDialog(CHOICE_DIALOG + 19));
        addRow(localize("SoundVolume") + " 1-5", v -> showDialog(CHOICE_DIALOG + 1));
        chimeSwitch = addToggle(localize("Sound"), settings.chimeEnabled, new ClockClickListener(this, (byte) 14));
        dimModeSwitch = addToggle(localize("OLED"), settings.dimmed, new ClockClickListener(this, (byte) 5));
        nightModeSwitch = addToggle("🌙", settings.nightModeEnabled, new ClockClickListener(this, (byte) 6));
        // addValueRow returns the title holder, then the value holder, and the page keeps both for
        // the theme and animation choices.
        ClockWidgetHolder[] holders = addValueRow("clocktheme", themeLabel(settings.clockTheme), new ClockClickListener(this, (byte) 7));
        themeLabelHolder = holders[0];
        themeHolder = holders[1];
        holders = addValueRow("ClockAnimation", animationLabel(), new ClockClickListener(this, (byte) 10));
        animationHolder = holders[0];
        clockAnimationHolder = holders[1];
        addValueRow("TimeZone", zoneLabel(settings.timeZoneTopId), v -> openTimeZones(0));
        // Both zone rows share the TimeZone title. " 2" is appended to the second row's title
        // holder so the two can be told apart, here and in the search.
        addValueRow("TimeZone", zoneLabel(settings.timeZoneBottomId), v -> openTimeZones(1))[0].textView.append(" 2");
        addRow(localize("TimeZone") + " (" + localize("Long") + " / " + localize("Short") + ")", v -> showDialog(CHOICE_DIALOG + 4));
        addRow(localize("TimeZone") + " (" + localize("Top") + " / " + localize("Bottom") + ")", v -> showDialog(CHOICE_DIALOG + 18));
        addRow(localize("Settings"), new ClockClickListener(this, (byte) 9));
        addRow(localize("Horizontalposition") + " / " + localize("Verticalposition"), v -> showSettingsPage(PAGE_POSITIONS));
    }

    /** Page 3: colours of the clock and of this screen. */
    private void buildColourPage() {
        addRow(localize("randomcolor"), new ClockClickListener(this, (byte) 8));
        addRow(localize("Buttoncolor") + " (" + localize("randomcolor") + ")", new ClockClickListener(this, (byte) 18));
        addRow(localize("Backgroundcolor"), new ClockClickListener(this, (byte) 16));
        addRow(localize("Buttoncolor"), new ClockClickListener(this, (byte) 21));
        addRow(localize("textcolor"), new ClockClickListener(this, (byte) 22));
        customColorsToggle = addToggle(localize("Clockneedlecolor"), settings.onColorHands, new ActionClickListener(this, (byte) 5));
        autoContrastToggle = addToggle(localize("Clockdialcolor"), settings.onColorDial, new ActionClickListener(this, (byte) 6));
        colorFilterToggle = addToggle(localize("clockindexcolor"), settings.onColorIndex, new ActionClickListener(this, (byte) 7));
        ClockWidgetHolder[] holders = addValueRow("SystemTheme", themeLabel(settings.systemTheme), new ClockClickListener(this, (byte) 25));
        systemThemeHolder = holders[0];
        dayNightHolder = holders[1];
        // An index outside the eight names leaves the value blank instead of throwing.
        String[] iconColors = {"Default", "red", "orange", "yellow", "green", "blue", "indigo", "purple"};
        holders = addValueRow("AppIconColor", settings.appIconColor >= 0 && settings.appIconColor < iconColors.length
                ? localize(iconColors[settings.appIconColor]) : "", new ClockClickListener(this, (byte) 24));
        iconColorHolder = holders[0];
        colorHolder = holders[1];
    }

    /** Page 5: the notification; without permission the row asking for it is shown. */
    private void buildNotificationPage() {
        // The time is recorded before the system screen opens, so SwitchTask watches the row from
        // the moment the user left.
        notificationRow = addRow(localize("notificationblock"), v -> {
            notificationWatchStart = System.currentTimeMillis();
            // This action and extra name the platform's per-app notification settings screen for
            // this package.
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            try {
                startActivity(intent);
            } catch (Exception e) {
                // When no activity handles the action, startActivity throws, and the exception
                // text is shown instead of the screen opening.
                showToast(e.toString());
            }
        });
        addRow(localize("NotiIcon"), new MenuClickListener(this, (byte) 24));
        addRow(localize("Showinstatusbar"), new MenuClickListener(this, (byte) 26));
    }

    /** Page 6: the clock on the lock screen and where the clock shows. */
    private void buildLockscreenPage() {
        lockscreenSwitch = addToggle(localize("Lockscreen"), settings.lockscreenEnabled, new MenuClickListener(this, (byte) 14));
        appDetectionSwitch = addToggle(localize("hideallapps"), settings.appFilterEnabled, new MenuClickListener(this, (byte) 25));
        addToggle(localize("OnlyHome"), settings.onlyHome, new MenuClickListener(this, (byte) 22));
        addToggle(localize("OnlyHome") + " " + localize("Alwaysvisibleclock"), settings.onlyHomeClock, new MenuClickListener(this, (byte) 23));
        showOnlyOnLockToggle = addToggle(localize("Showonlyonlockscreen"), settings.showOnlyOnLockScreen, new SettingsClickListener(this, (byte) 27));
        hideOnLockToggle = addToggle(localize("Hideonlockscreenonly"), settings.hideOnLockScreenOnly, new SettingsClickListener(this, (byte) 18));
        lockClockSwitch = addToggle(localize("Digital"), settings.lockClockEnabled, new ClockClickListener(this, (byte) 3));
        lockDateSwitch = addToggle(localize("Date"), settings.lockDateEnabled, new ClockClickListener(this, (byte) 4));
        landscapePositionToggle = addToggle(localize("Savelandscapeposition"), settings.landscapePositions, new SettingsClickListener(this, (byte) 28));
        landscapeXRow = addRow(localize("Horizontalposition"), v -> showSettingsPage(PAGE_POSITIONS));
        landscapeYRow = addRow(localize("Verticalposition"), v -> showSettingsPage(PAGE_POSITIONS));
        landscapeSizeRow = addRow(localize("size"), v -> showSettingsPage(PAGE_POSITIONS));
        // With separate landscape positions off, the three landscape rows are hidden. All of them
        // open the positions page.
        if (!settings.landscapePositions) {
            landscapeXRow.setVisibility(View.GONE);
            landscapeYRow.setVisibility(View.GONE);
            landscapeSizeRow.setVisibility(View.GONE);
        }
        addRow(localize("Lockscreen") + " (" + localize("FileName") + ")", new MenuClickListener(this, (byte) 6));
    }

    /** Page 7: speaking the time. */
    private void buildSpeechPage() {
        // Only the value holders are kept. The output value starts blank, and the sound row starts
        // from settings.batterySoundPath.
        outputHolder = addValueRow("playtimescreenon", "", new ClockClickListener(this, (byte) 29))[1];
        addRow(localize("Start") + " / " + localize("Stop"), new SettingsClickListener(this, (byte) 19));
        soundHolder = addValueRow("SoundVolume", "", new MenuClickListener(this, (byte) 0))[1];
        ringtoneHolder = addValueRow("batterysound", settings.batterySoundPath, new MenuClickListener(this, (byte) 28))[1];
    }

    /** Page 13: behaviour of the floating clock. */
    private void buildAdvancedPage() {
        dragMoveToggle = addToggle(localize("Dragmove"), settings.dragMove, new SettingsClickListener(this, (byte) 7));
        doubleTapCloseToggle = addToggle(localize("DbclkClose"), settings.doubleClickClose, new SettingsClickListener(this, (byte) 14));
        oneLineToggle = addToggle(localize("Oneline"), settings.oneLine, new SettingsClickListener(this, (byte) 16));
        noLimitToggle = addToggle(localize("nolimit"), settings.allowOffscreen, new SettingsClickListener(this, (byte) 17));
        keyboardHideToggle = addToggle(localize("KeyboardHide"), settings.keyboardHide, new SettingsClickListener(this, (byte) 21));
        restartToggle = addToggle(localize("Restart"), settings.isToggleH, new SettingsClickListener(this, (byte) 20));
        swapTimeDateToggle = addToggle(localize("topbottom"), settings.swapTimeDate, new SettingsClickListener(this, (byte) 24));
        capitalToggle = addToggle(localize("capital"), settings.capital, new SettingsClickListener(this, (byte) 30));
        addToggle(localize("movementlock"), settings.positionLocked, new SettingsClickListener(this, (byte) 25));
        addRow(localize("Top"), new SettingsClickListener(this, (byte) 22));
        addRow(localize("Bottom"), new SettingsClickListener(this, (byte) 23));
        optionSwitch = addToggle(localize("recentshow"), settings.optionEnabled, new MenuClickListener(this, (byte) 15));
        // The label is the name of the Japanese language in the device's default locale, not a
        // string of the app.
        secondaryModeToggle = addToggle(Locale.JAPANESE.getDisplayLanguage(), settings.forceJapanese, new ActionClickListener(this, (byte) 3));
        compactModeToggle = addToggle(localize("edgeclock"), settings.compactMode, new ActionClickListener(this, (byte) 4));
        addRow(localize("edgeclock") + " (" + localize("edgeclockleft") + " / " + localize("edgeclockright") + ")", v -> showDialog(CHOICE_DIALOG + 8));
        // The row is built with no listener. The click is set next so that the lambda can refer to
        // the row it redraws.
        ClockItem progressRow = addToggle(localize("Progressclock"), settings.progressClock, null);
        progressRow.setOnClick(v -> {
            settings.progressClock = !settings.progressClock;
            settingsDirty = true;
            // Icon 24 marks on and 25 marks off, as in addToggle.
            progressRow.setIcon(settings.progressClock ? 24 : 25, 0);
            // The change reaches the running clock at once, and it is written out at the next
            // saveSettings.
            refreshViews();
        });
        addRow(localize("Progressclocktype"), v -> showDialog(CHOICE_DIALOG + 14));
        exactAlarmRow = addRow(localize("exactpermission"), new ActionClickListener(this, (byte) 12));
        // When exact alarms are already allowed, the request row is hidden from the start.
        // checkExactAlarmRow hides it later once permission comes.
        if (ClockHelper.canScheduleExactAlarms(this)) {
            exactAlarmRow.setVisibility(View.GONE);
        }
        addRow(localize("View"), new MenuClickListener(this, (byte) 27));
        addRow(localize("Settings"), new ClockClickListener(this, (byte) 19));
    }

    /** Page 20: what the home-screen widgets show; the apply button redraws them. */
    private void buildWidgetPage() {
        widgetClockSwitch = addToggle(localize("Digital"), settings.widgetShowClock, new ClockClickListener(this, (byte) 26));
        widgetDateSwitch = addToggle(localize("Date"), settings.widgetShowDate, new ClockClickListener(this, (byte) 27));
        widgetBatterySwitch = addToggle(localize("Battery"), settings.widgetShowBattery, new ClockClickListener(this, (byte) 28));
        ClockItem apply = addRow(localize("FilterApply"), v -> {
            // The widgets are redrawn now and the button hides itself until another widget row
            // changes.
            ClockHelper.updateWidgets(this);
            v.setVisibility(View.GONE);
        });
        apply.setIcon(1, 1);
        applyButton = apply.view;
        // The apply button starts hidden at every build of this page.
        applyButton.setVisibility(View.GONE);
    }

    /**
     * Page 11: where each element of the floating clock stands, X then Y, 0..200 of the screen.
     * Each value has a picker pair (PickerValueListener slots 2n and 2n+1, one picker shown for
     * the menu's brightness), a bar and a row whose mark shows the element off at 0. The
     * controls sit in the statics that ClockHelper's refresh*Pos methods and SwitchTask keep in
     * step with the settings; in landscape with separate positions on they show and edit the
     * landscape positions.
     */
    private void buildPositionPage() {
        String time = localize("Top");
        String date = localize("Bottom");
        String battery = localize("Battery");
        String volume = localize("SoundVolume");
        String progress = localize("Progressclock");
        String dial2 = localize("analogclock") + " 2";
        String dial = localize("analogclock");
        // addPosition hands back the bar and the row through lastBar and lastItem. Each must be
        // read before the next call overwrites them.
        time1XPicker = addPosition(time, 0); time1XBar = lastBar; time1XItem = lastItem;
        time1YPicker = addPosition(time, 2); time1YBar = lastBar; time1YItem = lastItem;
        time2XPicker = addPosition(date, 4); time2XBar = lastBar; time2XItem = lastItem;
        time2YPicker = addPosition(date, 6); time2YBar = lastBar; time2YItem = lastItem;
        batteryXPicker = addPosition(battery, 8); batteryXBar = lastBar; batteryXItem = lastItem;
        batteryYPicker = addPosition(battery, 10); batteryYBar = lastBar; batteryYItem = lastItem;
        volumeXPicker = addPosition(volume, 12); volumeXBar = lastBar; volumeXItem = lastItem;
        volumeYPicker = addPosition(volume, 14); volumeYBar = lastBar; volumeYItem = lastItem;
        progressXPicker = addPosition(progress, 16); progressXBar = lastBar; progressXItem = lastItem;
        progressYPicker = addPosition(progress, 18); progressYBar = lastBar; progressYItem = lastItem;
        analog2XPicker = addPosition(dial2, 20); analog2XBar = lastBar; analog2XItem = lastItem;
        analog2YPicker = addPosition(dial2, 22); analog2YBar = lastBar; analog2YItem = lastItem;
        analogXPicker = addPosition(dial, 24); analogXBar = lastBar; analogXItem = lastItem;
        analogYPicker = addPosition(dial, 26); analogYBar = lastBar; analogYItem = lastItem;
        // The refresh calls come after every control exists. Each reads its statics and fills
        // pickers, bars and rows from the settings.
        ClockHelper.refreshTimePosX1();
        ClockHelper.refreshTimePosY1();
        ClockHelper.refreshTimePosX2();
        ClockHelper.refreshTimePosY2();
        ClockHelper.refreshBatteryPosX();
        ClockHelper.refreshBatteryPosY();
        ClockHelper.refreshVolumePosX();
        ClockHelper.refreshVolumePosY();
        ClockHelper.refreshProgressPosX();
        ClockHelper.refreshProgressPosY();
        ClockHelper.refreshAnalog2PosX();
        ClockHelper.refreshAnalog2PosY();
        ClockHelper.refreshAnalogPosX();
        ClockHelper.refreshAnalogPosY();
    }

    /**
     * Out-values of addPosition, valid only until its next call.
     */
    private ProgressBar lastBar;
    private ClockItem lastItem;

    /** One position: its row (lastItem), the picker pair of slots slot and slot + 1, its bar (lastBar). */
    private PickerPair addPosition(String element, int slot) {
        // Slots run in steps of 2 and alternate X and Y. For example, slot 6 gives 6 % 4 = 2, so
        // it is a vertical position whose pickers use slots 6 and 7.
        String axis = localize(slot % 4 == 0 ? "Horizontalposition" : "Verticalposition");
        // The row has no listener. The pickers and the bar are the controls, added below the row.
        lastItem = addRow(element + " " + axis, null);
        PickerPair pair = new PickerPair(this, this);
        // 200 matches the bar's max, so a picker value and the bar's progress share one scale.
        pair.setMaxValues(200);
        pair.disableWrap();
        // Each picker gets its own slot, cast to byte: the last pair uses 26 and 27.
        pair.primary.setOnValueChangedListener(new unnamed.PickerValueListener((byte) slot));
        pair.secondary.setOnValueChangedListener(new unnamed.PickerValueListener((byte) (slot + 1)));
        lastBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        lastBar.setMax(200);
        LinearLayout controls = new LinearLayout(this);
        controls.setGravity(android.view.Gravity.CENTER_VERTICAL);
        controls.addView(pair.primary, new LinearLayout.LayoutParams(-2, baseSize * 2));
        controls.addView(pair.secondary, new LinearLayout.LayoutParams(-2, baseSize * 2));
        controls.addView(lastBar, new LinearLayout.LayoutParams(0, -2, 1.0f));
        // The controls go straight into the container rather than through addItem. They have no
        // row index, and highlightItem and the search count only the rows.
        rootItem.container.addView(controls, new LinearLayout.LayoutParams(-1, baseSize * 2));
        return pair;
    }

    /**
     * Page 4: the language of the screen. The choice is kept in settings.selectedLanguage (saved
     * at once) and applied to this screen's resources; the first row follows the device again.
     */
    private void buildLanguagePage() {
        for (String tag : LANGUAGES) {
            // Each language is named in its own language, so a user who cannot read the current
            // one can still find theirs.
            String label = tag.length() == 0 ? localize("devicelanguage")
                    : Locale.forLanguageTag(tag).getDisplayName(Locale.forLanguageTag(tag));
            // A row is marked on when its tag equals the saved one, so the device row is on while
            // selectedLanguage is empty.
            addToggle(label, tag.equals(settings.selectedLanguage), v -> {
                settings.selectedLanguage = tag;
                settingsDirty = true;
                // Unlike other edits, the choice is written at once. applyLanguage then runs
                // before the toast and refreshUi, so both come out in the new language.
                saveSettings();
                applyLanguage();
                showToast(localize("savelanguage"));
                refreshUi();
            });
        }
    }

    /** Puts the chosen language, or the device's, into this screen's resources. */
    private void applyLanguage() {
        // An empty choice takes the system's first locale from Resources.getSystem, because this
        // activity's own configuration may still carry an earlier choice.
        Locale locale = settings.selectedLanguage.length() > 0 ? Locale.forLanguageTag(settings.selectedLanguage)
                : android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0);
        // The configuration is copied so that the object the resources hold is not changed in
        // place.
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(locale);
        // Strings looked up after this call come in the new locale. Rows already built keep their
        // text until they are rebuilt.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /** Opens the time-zone page for the time line (0) or the date line (1). */
    private void openTimeZones(int target) {
        zoneTarget = target;
        showSettingsPage(PAGE_TIME_ZONE);
    }

    /** The city of a zone id, or Default for the device's zone. */
    private String zoneLabel(String id) {
        // The empty id stands for the device's zone and shows the Default string instead of a
        // city.
        return id.length() > 0 ? ClockHelper.getTimeZoneDisplayName(this, id, null) : localize("Default");
    }

    /**
     * Page 10: the time zones of the app's cities, one row of itemHeight each so that the filter
     * above the list (FilterTextWatcher 0) can scroll to the first city, zone or zone name
     * matching what is typed. A tap sets the zone of the line the page was opened for.
     */
    private void buildTimeZonePage() {
        filterInput = new InputField(this);
        filterInput.editText.setHint(localize("search"));
        filterInput.editText.setSingleLine(true);
        // Mode 0 of the watcher works on this page's list and its zoneItems.
        filterInput.editText.addTextChangedListener(new FilterTextWatcher(this, (byte) 0));
        rootItem.container.addView(filterInput.editText, new LinearLayout.LayoutParams(-1, baseSize));
        ClockItem list = new ClockItem(this);
        list.asPanel();
        list.setOrientation(1);
        clockScrollView = new ScrollView(this);
        clockScrollView.addView(list.view, new ViewGroup.LayoutParams(-1, -2));
        // For example, a 2340-pixel-high screen with baseSize 132 gives 2340 - 3 * 132 = 1944. The
        // list is never shorter than one row.
        rootItem.container.addView(clockScrollView, new LinearLayout.LayoutParams(-1, Math.max(itemHeight, screenHeight - 3 * baseSize)));
        zoneItems.clear();
        clockTimeZones.clear();
        // The cities are those the app has a name for among its strings (Addis_Ababa ...).
        ArrayList<String> ids = new ArrayList<>();
        // The empty id comes first, so the device-zone row heads the list.
        ids.add("");
        for (String id : java.util.TimeZone.getAvailableIDs()) {
            // The city is the text after the last slash: "America/New_York" gives "New_York".
            String city = id.substring(id.lastIndexOf('/') + 1);
            // Only ids of one region, one slash and a city pass. "America/Argentina/Buenos_Aires"
            // (two slashes) and "Etc/UTC" (region not listed) are left out.
            if (id.matches("(Africa|America|Asia|Atlantic|Australia|Europe|Indian|Pacific)/[^/]+")
                    && getResources().getIdentifier(city, "string", getPackageName()) != 0) {
                ids.add(id);
            }
        }
        for (String id : ids) {
            ClockItem row = new ClockItem(this);
            // The short name is taken for standard time (false), so it does not change with
            // daylight saving. The device row shows none.
            String offset = id.length() == 0 ? "" : " (" + java.util.TimeZone.getTimeZone(id).getDisplayName(false, java.util.TimeZone.SHORT) + ")";
            row.label.setText(zoneLabel(id) + offset);
            // Each lambda captures its own id, so a tap sets the zone of the row tapped.
            row.setOnClick(v -> chooseTimeZone(id));
            list.addItem(row, new LinearLayout.LayoutParams(-1, itemHeight), false);
            zoneItems.add(row);
            // A row's view maps to its id, so code that holds only the view can find the zone.
            clockTimeZones.put(row.view, id);
        }
    }

    /** Sets the zone of the line the page was opened for; the clock shows it at once. */
    private void chooseTimeZone(String id) {
        // Only a target of 1 sets the bottom (date) line. Any other value sets the top line.
        if (zoneTarget == 1) {
            settings.timeZoneBottomId = id;
        } else {
            settings.timeZoneTopId = id;
        }
        settingsDirty = true;
        // The clock takes the new zone before the page changes.
        pushToClock();
        // Goes back to page 1, where both zone rows are, rather than to page 0.
        showSettingsPage(1);
    }

    /**
     * The header's switch of the floating clock, as the service widget toggles it: the service is
     * started when it goes on, and the clock windows removed and the service stopped when off.
     */
    private void toggleClockService() {
        // The new state is the opposite of the one in the settings, whatever the header showed.
        boolean enabled = !settings.onZenbeTro;
        settings.setServiceEnabled(enabled);
        if (enabled) {
            // Switching on, the service is started before the controller is asked for the lock
            // state.
            applyServiceMode(1);
            OnLock_Service.controller.updateLockState();
        } else {
            // Switching off, the overlay windows are removed before the service is stopped.
            ClockLayout.removeOverlays(false, true);
            applyServiceMode(0);
        }
        // Recording the state here keeps updateViews from tinting the icons a second time.
        shownServiceState = enabled;
        ClockHelper.applyIconTints(this);
        ClockHelper.updateWidgets(this);
    }

    /**
     * The stopwatch page: the display, then the start/stop and record rows. updateStopwatch(0)
     * draws the current value without resetting it.
     */
    private void buildStopwatchPage() {
        timeDisplay = addDisplay();
        addRow(localize("Start") + " / " + localize("Stop"), new ActionClickListener(this, (byte) 0));
        addRow(localize("Record"), new ActionClickListener(this, (byte) 9));
        updateStopwatch(0);
    }

    /**
     * The timer page: the display, the field rows, the step controls, start, stop and the alarm
     * choice. The display is drawn once with force, so a stopped timer shows its duration.
     */
    private void buildTimerPage() {
        timeDisplay = addDisplay();
        addRow(localize("Timer") + " h", new ClockClickListener(this, (byte) 11));
        addRow(localize("Timer") + " min", new ClockClickListener(this, (byte) 12));
        addRow(localize("Timer") + " s", new ClockClickListener(this, (byte) 13));
        addRow("-", new ActionClickListener(this, (byte) 16));
        addRow("- / +", new ClockClickListener(this, (byte) 2));
        addRow("+", new ActionClickListener(this, (byte) 26));
        addRow(localize("Start"), new ActionClickListener(this, (byte) 28));
        addRow(localize("Stop"), new ActionClickListener(this, (byte) 27));
        addRow(localize("Alarm"), v -> showDialog(CHOICE_DIALOG));
        drawTimeDisplay(timeDisplay, PAGE_TIMER, true);
    }

    /**
     * Adds a tall centred text view straight to the container, outside the row list. Its text
     * colour follows the menu's brightness: black on a light menu, white on a dark one.
     */
    private TextView addDisplay() {
        TextView display = new TextView(this);
        display.setTextSize(48.0f);
        display.setGravity(android.view.Gravity.CENTER);
        display.setTextColor(menuBrightness > 364.79999999999995 ? Color.BLACK : Color.WHITE);
        rootItem.container.addView(display, new LinearLayout.LayoutParams(-1, baseSize * 2));
        return display;
    }

    /**
     * Takes the rows of a page out of the theme lists before the page is rebuilt, so the theme
     * pass does not keep colouring rows no longer shown.
     */
    private void forgetRows(ClockItem parent) {
        // The recursion removes nested rows from clockItems before their parents, which also
        // covers rows built inside choice rows.
        for (ClockItem child : parent.children) {
            forgetRows(child);
            clockItems.remove(child);
        }
        // This also runs at every level of the recursion. After the first run pageHolders is
        // empty, so the later runs remove nothing.
        widgetHolders.removeAll(pageHolders);
        pageHolders.clear();
    }

    /**
     * Adds a plain row of one baseSize height to the page. The row records the page it belongs to,
     * and the search uses that number to open it.
     */
    private ClockItem addRow(String label, View.OnClickListener listener) {
        ClockItem row = new ClockItem(this);
        row.label.setText(label);
        // collectRows sets currentPage to the page it builds, so the hidden rows also record their
        // own page here.
        row.section = currentPage;
        row.setOnClick(listener);
        rootItem.addItem(row, ClockHelper.createLayoutParams(baseSize, 0, 0), true);
        return row;
    }

    /**
     * Same as addRow, with icon 24 when on and icon 25 when off.
     */
    private ClockItem addToggle(String label, boolean on, View.OnClickListener listener) {
        ClockItem row = addRow(label, listener);
        row.setIcon(on ? 24 : 25, 0);
        return row;
    }

    /**
     * A row of a choice: its title and its current value, each in a holder the choice listener
     * rewrites. Returns the title holder, then the value holder.
     */
    private ClockWidgetHolder[] addValueRow(String titleKey, String value, View.OnClickListener listener) {
        // The row's own label stays empty. rowLabel then falls back to the first TextView in the
        // container, which lets the search find these rows by title.
        ClockItem row = addRow("", listener);
        row.asPanel();
        ClockWidgetHolder title = new ClockWidgetHolder(this);
        title.textView.setText(localize(titleKey));
        row.addHolder(title, new LinearLayout.LayoutParams(0, -1, 1.0f));
        ClockWidgetHolder holder = new ClockWidgetHolder(this);
        // Both holders are recorded so that forgetRows can drop them from widgetHolders when the
        // page is rebuilt.
        pageHolders.add(title);
        pageHolders.add(holder);
        holder.textView.setText(value);
        row.addHolder(holder, new LinearLayout.LayoutParams(-2, -1));
        return new ClockWidgetHolder[]{title, holder};
    }

    /**
     * Names a theme value: 1 follows the system, 2 is the sun, 3 the moon, and any other value
     * none.
     */
    private String themeLabel(int theme) {
        switch (theme) {
            case 1:
                return autoLabel();
            case 2:
                return "☀";
            case 3:
                return "🌙";
            default:
                return localize("none");
        }
    }

    /**
     * Names settings.clockAnimation: 1 rolling numbers, 2 flip clock, any other value none.
     */
    private String animationLabel() {
        switch (settings.clockAnimation) {
            case 1:
                return localize("RollingNumber");
            case 2:
                return localize("FlipClock");
            default:
                return localize("none");
        }
    }

    /** Opens the popup menu of the header (MainMenuClickListener). */
    public final void showOptions() {
        // Without the header button (for example after clearPending), the menu anchors to the page
        // instead.
        PopupMenu menu = new PopupMenu(this, floatingMenuButton != null ? floatingMenuButton : rootItem.view);
        menu.getMenuInflater().inflate(R.menu.main_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new MainMenuClickListener(this));
        menu.show();
    }

    // ---- Search ----

    /**
     * Builds the rows of every page for the search, which lists them all. Each row is also kept
     * in the field sectionNItemM (page N, row M) that UiTask case 2 files it under.
     */
    public final void initItems() {
        // Both lists are cleared, so a search opened again does not list every row twice.
        searchItems.clear();
        searchRows.clear();
        for (int page : PAGES) {
            collectRows(page);
        }
    }

    /** The rows of the stopwatch and timer pages, which the search lists too. */
    public final void initExtraItems() {
        collectRows(PAGE_STOPWATCH);
        collectRows(PAGE_TIMER);
    }

    /**
     * Builds one page into a holder that is never shown. The row fields the page sets now point
     * at these rows, which is harmless: the search replaces the screen, and leaving it rebuilds
     * the page shown next.
     */
    private void collectRows(int page) {
        // The shown page and root are set aside, and buildPage builds into a holder that is never
        // attached. Both are put back before the rows are read.
        int shownPage = currentPage;
        ClockItem shownRoot = rootItem;
        ClockItem holder = new ClockItem(this);
        holder.asPanel();
        rootItem = holder;
        currentPage = page;
        // buildPage also clears seekBars, pickerPairs and timeDisplay, as it does for any page.
        buildPage(page);
        rootItem = shownRoot;
        currentPage = shownPage;
        // A page is built in the same order every time, so index i here is the same row that
        // highlightItem(i) flashes after the page is shown.
        for (int i = 0; i < holder.children.size(); i++) {
            ClockItem item = holder.children.get(i);
            searchItems.add(item);
            searchRows.put(item, i);
            try {
                // For example, page 3's first row goes to section3Item1. A row beyond the last
                // field of its page is still listed, just not stored.
                getClass().getField("section" + page + "Item" + (i + 1)).set(this, item);
            } catch (ReflectiveOperationException ignored) {
                // UiTask files only as many rows as it knows of; the rest keep their own page.
            }
        }
    }

    /** Lists the rows whose label contains query; an empty query lists none (see refreshSearchResults). */
    public final void performSearch(String query) {
        searchResults.clear();
        // Both sides are lower-cased in the default locale, so "date" finds "Date" and
        // "Dateformat".
        String needle = query.toLowerCase(Locale.getDefault());
        for (ClockItem item : searchItems) {
            // The test on needle keeps an empty query from matching every row, since every string
            // contains the empty one.
            if (needle.length() > 0 && rowLabel(item).toLowerCase(Locale.getDefault()).contains(needle)) {
                searchResults.add(item);
            }
        }
        // The query is kept in the settings so a reopened search can run it again.
        settings.searchText = query;
        refreshSearchResults();
    }

    /** The text of a row: its label, or the title of a choice row. */
    private static String rowLabel(ClockItem item) {
        // label is a TextView, and length() counts its text.
        if (item.label.length() > 0) {
            return item.label.getText().toString();
        }
        // Only the container's direct children are looked at. The first TextView among them is
        // taken as the title.
        for (int i = 0; i < item.container.getChildCount(); i++) {
            View child = item.container.getChildAt(i);
            if (child instanceof TextView) {
                return ((TextView) child).getText().toString();
            }
        }
        return "";
    }

    /**
     * Shows searchResults in the list, or every row while the search field is empty and nothing
     * was found (a reopened search reruns the last query with an empty field); a tap opens the
     * page of that row and flashes the row.
     */
    public final void refreshSearchResults() {
        if (m_listView == null) {
            return;
        }
        // The listener below works on this copy, so a new search cannot shift the positions under
        // a list that is still shown.
        final ArrayList<ClockItem> shown = new ArrayList<>(searchResults);
        // Every row is listed only when the field is empty and there are no results. A typed query
        // with no match shows an empty list.
        if (m_searchEditText != null && m_searchEditText.length() == 0 && shown.isEmpty()) {
            shown.addAll(searchItems);
        }
        ArrayList<String> labels = new ArrayList<>();
        for (ClockItem item : shown) {
            labels.add(rowLabel(item));
        }
        // The labels are in the order of shown, so a list position indexes shown directly.
        m_listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        m_listView.setOnItemClickListener((parent, view, position, id) -> {
            ClockItem item = shown.get(position);
            // The row's page is shown first, then its index within that page is flashed. Rows
            // without an index only open their page.
            showSettingsPage(item.section);
            Integer index = searchRows.get(item);
            if (index != null) {
                highlightItem(index);
            }
        });
    }

    // ---- Refreshing ----

    /**
     * Pushes the settings to the running clock: cached glyphs and dials are dropped, the windows
     * re-placed, shown or hidden for the new settings (the dial with the analog views), and the
     * widgets redrawn on their next update.
     */
    private static void pushToClock() {
        // The caches are cleared first, so the redraws below do not reuse glyphs or dials drawn
        // with the old settings.
        ClockLayout.clearCaches();
        ClockWidgetProvider.needsRedraw = true;
        // Without the service there are no windows to refresh, and only the caches and the widget
        // flag change.
        if (OnLock_Service.instance != null) {
            OnLock_Service.controller.refreshAllWindows(false);
            ClockLayout.updateViewVisibility(settings.hideStatusAll, false);
        }
    }

    /** The clock's own views changed (mode choices): redraw it. */
    public final void refreshViews() {
        pushToClock();
    }

    /** Settings were replaced in bulk: redraw the clock, then the rows. */
    public final void refreshSettings() {
        refreshSettings(false);
    }

    /**
     * Same as refreshSettings(), with the hand and dial bitmaps reloaded first when a preset
     * changed them.
     */
    public final void refreshSettings(boolean reloadHands) {
        if (reloadHands) {
            // The hand and dial bitmaps are reloaded before pushToClock, so the redraw uses the
            // new images.
            ClockLayout.loadHandBitmaps(this);
            ClockLayout.refreshDial(this);
        }
        pushToClock();
        refreshUi();
    }

    /** Positions or the display mode changed: re-place the clock and show the new rows. */
    public final void refreshLayout() {
        // The flag is for SwitchTask, which re-places the windows on its next pass. pushToClock
        // meanwhile redraws their content.
        positionsChanged = true;
        pushToClock();
        refreshUi();
    }

    /**
     * Colours or shown elements changed: the clock, the widgets and the colour preview follow.
     * An element switched off leaves no bitmap to place, so its window would stay; the
     * settingsVersion bump has SwitchTask take the windows down and build them again.
     */
    public final void refreshPreview() {
        ClockHelper.updateWidgets(this);
        pushToClock();
        // The bump comes last, so the rebuild SwitchTask starts sees the widgets and caches
        // already updated.
        settingsVersion++;
    }

    /** Menu colours changed: every view of the screen is tinted again. */
    public final void applyColors() {
        ClockHelper.applyThemeColors(this);
    }

    /** The system theme changed: tint the screen, then show the new labels. */
    public final void applySystemTheme() {
        ClockHelper.applyThemeColors(this);
        refreshUi();
    }

    /** Same as applySystemTheme, from the popup menu, whose header also follows the colours. */
    public final void refreshTheme() {
        applySystemTheme();
        // The title's colour follows the menu's brightness: black above 364.8 and white otherwise.
        if (titleHolder != null && titleHolder.a != null) {
            titleHolder.a.setTextColor(menuBrightness > 364.79999999999995 ? Color.BLACK : Color.WHITE);
        }
    }

    /** The analog style changed: the dial and hand bitmaps are reloaded for it. */
    public final void applyTheme() {
        ClockLayout.loadHandBitmaps(this);
        ClockLayout.refreshDial(this);
        pushToClock();
    }

    /** A format or a text was edited in place: it reaches the clock and is saved. */
    public final void saveAndRefresh() {
        settingsDirty = true;
        pushToClock();
        saveSettings();
    }

    /** The service's notification shows the state; redraw it. */
    public final void updateStatus() {
        if (OnLock_Service.instance != null) {
            ClockLayout.updateNotification(OnLock_Service.instance);
        }
    }

    /** The rows of the speech menu follow the chosen speech mode. */
    public final void refreshMenu() {
        refreshUi();
    }

    /**
     * A widget row changed what the home-screen widgets show: they are redrawn on their next
     * update, which the apply button of the page asks for at once.
     */
    public final void refreshWidgetLayout() {
        ClockWidgetProvider.needsRedraw = true;
        settingsDirty = true;
    }

    /** The app list changed: it is rebuilt, and SwitchTask scrolls back to where it was. */
    public final void refreshAppList() {
        if (appListScroll != null) {
            // The list's scroll and the time are recorded before the rebuild, which starts the
            // list at the top. SwitchTask restores the position afterwards.
            restoreScrollY = appListScroll.getScrollY();
            restoreScrollTime = System.currentTimeMillis();
        }
        refreshUi();
    }

    /** True while the clock service does not run, so there is no overlay to refresh. */
    public final boolean serviceStopped() {
        return OnLock_Service.instance == null;
    }

    /** A running timer that reached its end stops counting; its alarm comes from AlarmReceiver. */
    public final void checkTimerEnd() {
        // The check fires once: it clears timerStarted, and it also clears settings.timerAlarm so
        // that initTimer does not see a running timer later.
        if (timerStarted && System.currentTimeMillis() >= timerEndTime) {
            timerStarted = false;
            settings.timerAlarm = 0L;
            settingsDirty = true;
            drawTimeDisplay(timeDisplay, PAGE_TIMER, true);
        }
    }

    /** The row asking for exact alarms goes once the permission is granted. */
    public final void checkExactAlarmRow() {
        // The permission is queried only while the row is still shown. Once hidden, the row stays
        // hidden.
        if (exactAlarmRow != null && exactAlarmRow.view.getVisibility() != View.GONE
                && ClockHelper.canScheduleExactAlarms(this)) {
            exactAlarmRow.setVisibility(View.GONE);
        }
    }

    /** Cheap per-pass update: the rows that follow running state rather than settings. */
    public final void updateViews() {
        // The widgets can switch the clock too; the header's switch follows.
        if (shownServiceState != settings.onZenbeTro) {
            shownServiceState = settings.onZenbeTro;
            ClockHelper.applyIconTints(this);
        }
        // The field follows whether the speech service has a live instance, whatever startSpeak
        // last set.
        isServiceRunning = OnLock_ServiceSpeak.instance != null;
    }

    /** Consent or start-up work ended; the screen takes input again. */
    public final void setActive(boolean active) {
        this.active = active;
        if (rootItem != null) {
            // rootItem is checked because setActive may run before buildFrame or after
            // clearPending.
            rootItem.view.setEnabled(active);
        }
    }

    /** The consent request could not run; the app works on without it. */
    public final void onLaunchFailed() {
        new Handler(Looper.getMainLooper()).post(new ActivityTask(this, (byte) 1));
    }

    /** While a dialog of the activity is up, posted page refreshes wait. */
    public final void setDialogVisible(boolean visible) {
        suppressRefresh = visible;
    }

    /** Sizes and tints the dialog just shown to the menu colours. */
    public final void styleDialog() {
        // The window of each dialog is styled, then the title and body panels take the menu
        // colour.
        styleWindow(currentDialog);
        styleWindow(secondaryDialog);
        if (dialogTitleItem != null) {
            dialogTitleItem.applyColor(menuColor);
        }
        if (dialogBodyLayout != null) {
            dialogBodyLayout.applyColor(menuColor);
        }
    }

    private void styleWindow(Dialog dialog) {
        // A dialog not yet shown, or already closed, is skipped. styleDialog must therefore run
        // after show().
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(menuColor));
            // For example, a screen 1080 pixels wide gives dialogs 972 pixels wide, their height
            // following their content.
            window.setLayout((int) (screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Writes the settings to files/settings.xml if anything changed since the last save. */
    public final void saveSettings() {
        // The file goes into the app's private files directory. The false flag marks this as a
        // normal save rather than a backup.
        ClockHelper.saveSettings(getFilesDir().getPath(), "settings.xml", false);
    }

    /**
     * Forgets the views of this screen held in the statics, so a relaunched screen does not tint
     * views of the old one.
     */
    public static void clearPending() {
        // Static, so it can run when no screen exists. The next screen's buildFrame sets the
        // header and footer again.
        clockItems.clear();
        widgetHolders.clear();
        inputItems.clear();
        pickerPairs.clear();
        headerItem = null;
        footerItem = null;
    }

    /** The input text of a NumberPicker, so callers can set its keyboard type. */
    public static TextView findInputText(NumberPicker picker) {
        // Returns the first EditText among the picker's direct children, or null when there is
        // none.
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                return (TextView) child;
            }
        }
        return null;
    }

    // ---- Reset and services ----

    /** Reset all: a running timer is cancelled. */
    public final void resetStateA() {
        // stopTimer cancels the scheduled alarm and records what was left. The picked fields then
        // go back to the duration saved in the settings.
        stopTimer();
        timerHours = settings.timerHours;
        timerMinutes = settings.timerMinutes;
        timerSeconds = settings.timerSeconds;
    }

    /** Reset all: the stopwatch goes back to zero. */
    public final void resetStateB() {
        // The stopwatch is stopped and both of its times are zeroed, so the next start counts from
        // zero.
        stopwatchRunning = false;
        stopwatchElapsed = 0L;
        stopwatchStart = 0L;
    }

    /** After a reset, the clock and the notification show the defaults. */
    public final void syncState1() {
        // The order matches applyTheme: new bitmaps, then the dial, then the push to the running
        // clock.
        ClockLayout.loadHandBitmaps(this);
        ClockLayout.refreshDial(this);
        pushToClock();
    }

    /** After a reset, the home-screen widgets show the defaults. */
    public final void syncState2() {
        ClockHelper.updateWidgets(this);
    }

    /** Starts the clock service when mode is on, stops it otherwise. */
    public final void applyServiceMode(int mode) {
        // An explicit intent for OnLock_Service. The same intent starts the service or stops it.
        Intent intent = new Intent(this, OnLock_Service.class);
        if (mode != 0) {
            intent.putExtra("isend", false);
            try {
                // From API 26 a service started from the background has to be started as a
                // foreground service. A refused start is swallowed, and the setting keeps the
                // state already chosen.
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            } catch (Exception ignored) {
            }
        } else {
            stopService(intent);
        }
    }

    /** Speaks the time once now, through the speech service. */
    public final void startSpeak() {
        // The three extras are read by the speech service under these names.
        Intent intent = new Intent(this, OnLock_ServiceSpeak.class);
        intent.putExtra("isend", false);
        intent.putExtra("isspeak", true);
        intent.putExtra("bonce", true);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            // Set only when the start call did not throw. updateViews later sets it from whether
            // the service instance exists.
            isServiceRunning = true;
        } catch (Exception e) {
            showToast(e.toString());
        }
    }

    /**
     * Stops the speech service and clears the running flag right away, ahead of updateViews.
     */
    public final void stopSpeak() {
        stopService(new Intent(this, OnLock_ServiceSpeak.class));
        isServiceRunning = false;
    }

    /** The clock is shown on the home screen only; usage access has been granted. */
    public final void enableOnlyHome() {
        // refreshUi rebuilds the page, so its toggle rows show the new state.
        settings.onlyHome = true;
        settingsDirty = true;
        refreshUi();
    }

    /**
     * Clears onlyHome, marks the change and rebuilds the page.
     */
    public final void disableOnlyHome() {
        settings.onlyHome = false;
        settingsDirty = true;
        refreshUi();
    }

    /**
     * Sets onlyHomeClock, marks the change and rebuilds the page.
     */
    public final void enableOnlyHomeClock() {
        settings.onlyHomeClock = true;
        settingsDirty = true;
        refreshUi();
    }

    /**
     * Clears onlyHomeClock, marks the change and rebuilds the page.
     */
    public final void disableOnlyHomeClock() {
        settings.onlyHomeClock = false;
        settingsDirty = true;
        refreshUi();
    }

    // ---- Dialogs ----

    /**
     * Dialogs by id. Ids above 1000 start a system picker and return null: config export and
     * import, the dial and hand images (1006..1009) and the sound (1013). The smaller ids are
     * the choice dialogs of OptionDialogListener, kept in optionDialog so the listener can close
     * them.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case exportDialogId:
                // The document picker suggests settings.xml as the file name, and onActivityResult
                // writes into the document chosen.
                startActivityForResult(new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("text/xml").putExtra(Intent.EXTRA_TITLE, "settings.xml"), REQUEST_EXPORT_CONFIG);
                return null;
            case importDialogId:
                startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("*/*"), REQUEST_IMPORT_CONFIG);
                return null;
            case 1006:
            case 1007:
            case 1008:
            case 1009:
                // The id is kept, so the result knows which of the four images it carries.
                pendingImportTarget = id;
                startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("image/*"), REQUEST_IMPORT_IMAGE);
                return null;
            case 1013:
                startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("audio/*"), REQUEST_SOUND);
                return null;
            default:
                // This covers every other id, including ids buildChoiceDialog does not list, which
                // get its default dialog.
                optionDialog = buildChoiceDialog(id);
                return optionDialog;
        }
    }

    /**
     * Dialog ids of the OptionDialogListener modes no listener opens (alarm, volume, battery, time
     * zone style and line, edge clock, progress clock type): CHOICE_DIALOG + mode.
     */
    private static final int CHOICE_DIALOG = 100;

    /** The choice dialog for an id of MenuClickListener, answered by OptionDialogListener. */
    private Dialog buildChoiceDialog(int id) {
        String title;
        String[] items;
        int checked;
        byte mode;
        switch (id) {
            case 13:
                title = localize("Sound");
                items = new String[]{localize("Music"), localize("Phone"), localize("Ringtone"), localize("Alarm")};
                checked = settings.volumeType;
                mode = 2;
                break;
            case 14:
                title = localize("Showseconds");
                items = new String[]{localize("Show"), localize("Hide"), localize("none")};
                checked = settings.secondMode;
                mode = 11;
                break;
            case 15:
                title = localize("NotiIcon");
                items = new String[]{localize("Default"), localize("none")};
                checked = settings.notificationIcon;
                mode = 15;
                break;
            case 1:
                title = localize("batterysound");
                items = new String[]{localize("none"), localize("Default"), localize("ImportSound")};
                // -1 leaves no item checked, since this choice has no stored value.
                checked = -1;
                mode = 5;
                break;
            case 7:
                title = localize("Choosestyle");
                items = new String[]{localize("Default"), localize("Custom")};
                checked = settings.clockStyle;
                mode = 6;
                break;
            case CHOICE_DIALOG:
                title = localize("Alarm");
                items = new String[]{localize("none"), localize("Default"), localize("ImportSound")};
                checked = settings.alarmMode;
                mode = 0;
                break;
            case CHOICE_DIALOG + 1:
            case CHOICE_DIALOG + 19:
                title = localize(id == CHOICE_DIALOG + 1 ? "SoundVolume" : "Battery");
                // 1 to 4 stand beside the time or date; 5 is a window of its own at its own size
                // and position.
                items = new String[]{localize("none"), "1", "2", "3", "4", "5"};
                checked = id == CHOICE_DIALOG + 1 ? settings.volume : settings.battery;
                // The mode is the id less CHOICE_DIALOG: 101 gives mode 1 (volume) and 119 gives
                // mode 19 (battery).
                mode = (byte) (id - CHOICE_DIALOG);
                break;
            case CHOICE_DIALOG + 4:
                title = localize("TimeZone");
                items = new String[]{localize("TimeZone"), localize("Long"), localize("Short")};
                checked = settings.timeZoneShowType;
                mode = 4;
                break;
            case CHOICE_DIALOG + 8:
                title = localize("edgeclock");
                items = new String[]{localize("none"), localize("edgeclockleft"), localize("edgeclockright")};
                checked = settings.edgeClock;
                mode = 8;
                break;
            case CHOICE_DIALOG + 14:
                title = localize("Progressclocktype");
                items = new String[]{localize("today"), localize("month"), localize("year")};
                checked = settings.progressClockType;
                mode = 14;
                break;
            case CHOICE_DIALOG + 18:
                title = localize("TimeZone");
                items = new String[]{localize("none"), localize("Top"), localize("Bottom")};
                checked = settings.timeZonePos;
                mode = 18;
                break;
            // Any id not listed gets the display-mode choice, answered by OptionDialogListener
            // mode 20.
            default:
                title = localize("View");
                items = new String[]{localize("none"), localize("Top"), localize("Bottom")};
                checked = settings.displayMode;
                mode = 20;
                break;
        }
        // OptionDialogListener gets the mode and applies the item picked. The cancel button only
        // closes the dialog.
        return new AlertDialog.Builder(this, dialogTheme).setTitle(title)
                .setSingleChoiceItems(items, checked, new OptionDialogListener(this, mode))
                .setNegativeButton(localize("cancel"), new DismissListener()).create();
    }

    /**
     * showDialog keeps a dialog once created; the one about to show becomes optionDialog again,
     * so OptionDialogListener closes the dialog on screen.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // The dialog about to show becomes optionDialog again before it appears, so the listener's
        // close acts on that dialog.
        super.onPrepareDialog(id, dialog);
        optionDialog = dialog;
    }

    /** Picks the sound file played as the alarm sound. */
    public final void showAlarmPicker() {
        // onCreateDialog is called directly, not through showDialog. The sound picker starts, and
        // no dialog is created or cached.
        onCreateDialog(1013);
    }

    /**
     * Edits one colour of settings.colors, a quadruple of alpha, red, green, blue starting at
     * slot * 4 (2 buttons, 3 button text, 4 menu).
     */
    public final void openColorEditor(int slot) {
        // For example, slot 4 gives base 16, so the editor reads and writes colors[16] to
        // colors[19].
        final int base = slot * 4;
        final int[] values = new int[4];
        // The sliders work on this copy. A cancel leaves settings.colors untouched.
        System.arraycopy(settings.colors, base, values, 0, 4);
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        final View preview = new View(this);
        // Color.argb takes alpha, red, green and blue, the same order as the quadruple.
        preview.setBackgroundColor(Color.argb(values[0], values[1], values[2], values[3]));
        body.addView(preview, new LinearLayout.LayoutParams(-1, baseSize));
        for (int i = 0; i < 4; i++) {
            final int channel = i;
            SeekBar bar = new SeekBar(this);
            // Each channel runs 0..255, the range Color.argb accepts.
            bar.setMax(255);
            bar.setProgress(values[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    values[channel] = progress;
                    preview.setBackgroundColor(Color.argb(values[0], values[1], values[2], values[3]));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            body.addView(bar, new LinearLayout.LayoutParams(-1, baseSize));
        }
        new AlertDialog.Builder(this, dialogTheme).setView(body)
                .setNegativeButton(localize("cancel"), new DismissListener())
                .setPositiveButton(localize("ok"), (dialog, which) -> {
                    // The four values are written back only on OK. The screen is tinted again,
                    // then the clock, the widgets and the preview follow.
                    System.arraycopy(values, 0, settings.colors, base, 4);
                    settingsDirty = true;
                    ClockHelper.applyThemeColors(this);
                    refreshPreview();
                }).show();
    }

    /**
     * The sliders of the clock: the time's position, the dial's size, the sizes of the time and
     * date, and the alpha of the text and background colours.
     */
    public final void openMoreSettings() {
        // The modes and the labels are parallel arrays: mode 1 is the horizontal position and mode
        // 8 the fonts slider.
        showSeekDialog(localize("Settings"), new int[]{1, 2, 3, 4, 5, 6, 7, 8},
                new String[]{localize("Horizontalposition"), localize("Verticalposition"), localize("size"),
                        localize("textsize") + " (" + localize("Top") + ")", localize("textcolor") + " (" + localize("transparency") + ")",
                        localize("backgroundcolor") + " (" + localize("transparency") + ")",
                        localize("textsize") + " (" + localize("Bottom") + ")", localize("Fonts")});
    }

    /** The sliders of the advanced features: time adjustment, the clock's height, landscape layout. */
    public final void openAdvancedSettings() {
        // Mode 0 is the transparency, 9 and 10 the plus and minus time adjustment, 13 the
        // all-items vertical offset, and 15 to 18 the landscape values.
        showSeekDialog(localize("Advancedfeatures"), new int[]{0, 9, 10, 13, 15, 16, 17, 18},
                new String[]{localize("transparency"), localize("Timeadjustment") + " +", localize("Timeadjustment") + " -",
                        localize("AllPosY"), localize("Horizontalposition") + " (" + localize("landscapemode") + ")",
                        localize("Verticalposition") + " (" + localize("landscapemode") + ")", localize("size"), localize("textsize")});
    }

    /**
     * Builds one labelled slider per mode into a scrolling dialog. Each slider starts at the value
     * its mode edits and reports through SeekBarListener. The dialog is kept in secondaryDialog
     * and styled once it shows.
     */
    private void showSeekDialog(String title, int[] modes, String[] labels) {
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        // labels must be at least as long as modes, because both are read at the same index.
        for (int i = 0; i < modes.length; i++) {
            TextView label = new TextView(this);
            label.setText(labels[i]);
            body.addView(label);
            SeekBar bar = new SeekBar(this);
            // Alpha values (transparency, text and background colour) run to 255.
            bar.setMax(modes[i] == 0 || modes[i] == 5 || modes[i] == 6 ? 255 : 200);
            bar.setProgress(seekValue(modes[i]));
            bar.setOnSeekBarChangeListener(new SeekBarListener((byte) modes[i]));
            // Registering the slider under its mode lets applySeekChange move it when the value
            // changes elsewhere.
            seekBars.put(modes[i], bar);
            body.addView(bar, new LinearLayout.LayoutParams(-1, baseSize));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(body);
        secondaryDialog = new AlertDialog.Builder(this, dialogTheme).setTitle(title).setView(scroll)
                .setPositiveButton(localize("ok"), new DismissListener()).show();
        // Styled after show(), because styleWindow skips dialogs that are not showing.
        styleDialog();
    }

    /** The value a SeekBarListener mode edits, for its slider's start position. */
    private static int seekValue(int mode) {
        // Modes 5 and 6 read colors[4] and colors[0], the alpha of the quadruples at slots 1 and
        // 0.
        switch (mode) {
            case 0:
                return settings.brightness;
            case 1:
                return settings.timePosX1;
            case 2:
                return settings.timePosY1;
            case 3:
                return settings.dialScale;
            case 4:
                return settings.timeSize;
            case 5:
                return settings.colors[4];
            case 6:
                return settings.colors[0];
            case 7:
                return settings.size2;
            case 8:
                return settings.fontSize;
            case 9:
                // The adjustment is split between two sliders in steps of 100. timeAdjust = -2500
                // gives 0 for mode 9 and 25 for mode 10, and 250 gives 2 for mode 9 because
                // integer division drops the rest.
                return Math.max(0, settings.timeAdjust / 100);
            case 10:
                return Math.max(0, -settings.timeAdjust / 100);
            case 13:
                return settings.verticalOffset;
            case 15:
                return settings.landTimePosX1;
            case 16:
                return settings.landTimePosY1;
            case 17:
                return settings.landClockSize;
            case 18:
                return settings.landTextSize;
            default:
                return 0;
        }
    }

    /**
     * A slider of SeekBarListener mode changed its value (counted by SwitchTask): the clock
     * follows, and a slider of this screen shows a value that came from elsewhere.
     */
    public final void applySeekChange(int mode) {
        // The slider exists only while its dialog was built after the last page build, which
        // clears seekBars.
        SeekBar bar = seekBars.get(mode);
        // A slider the user is holding is not moved, so the value under the finger does not jump.
        if (bar != null && !bar.isPressed()) {
            int value = seekValue(mode);
            // The progress is set only when it differs, so an unchanged slider is not touched.
            if (bar.getProgress() != value) {
                bar.setProgress(value);
            }
        }
        // Some sliders write their element directly, so the change is marked to be saved; the
        // colour sliders change colours that the clock theme derives.
        settingsDirty = true;
        // The clock theme is derived again before the push, so colour sliders reach the running
        // clock.
        ClockHelper.applyClockTheme(this);
        pushToClock();
    }

    // What SwitchTask runs for each slider counter: applySeekN when seekNChanges changed.
    public final void applySeek0() { applySeekChange(0); }
    public final void applySeek1() { applySeekChange(1); }
    public final void applySeek2() { applySeekChange(2); }
    public final void applySeek3() { applySeekChange(3); }
    public final void applySeek4() { applySeekChange(4); }
    public final void applySeek5() { applySeekChange(5); }
    public final void applySeek6() { applySeekChange(6); }
    public final void applySeek7() { applySeekChange(7); }
    public final void applySeek8() { applySeekChange(8); }
    public final void applySeek9() { applySeekChange(9); }
    public final void applySeek11() { applySeekChange(11); }
    public final void applySeek12() { applySeekChange(12); }
    /**
     * Slider modes 13, 21 and 24 are driven by verticalShiftChanges, limitChanges and
     * averageChanges.
     */
    public final void applySeek13() { applySeekChange(13); }
    public final void applySeek21() { applySeekChange(21); }
    public final void applySeek24() { applySeekChange(24); }
    public final void applySeek15() { applySeekChange(15); }
    public final void applySeek16() { applySeekChange(16); }
    public final void applySeek17() { applySeekChange(17); }
    public final void applySeek18() { applySeekChange(18); }
    public final void applySeek19() { applySeekChange(19); }
    public final void applySeek20() { applySeekChange(20); }
    public final void applySeek22() { applySeekChange(22); }
    public final void applySeek23() { applySeekChange(23); }
    public final void applySeek25() { applySeekChange(25); }
    public final void applySeek26() { applySeekChange(26); }
    public final void applySeek27() { applySeekChange(27); }
    public final void applySeek28() { applySeekChange(28); }
    public final void applySeek29() { applySeekChange(29); }

    /** Picks a timer field by pickerTarget: 0 hours, 1 minutes, 2 seconds, 3 the step. */
    public final void showPicker() {
        // Hours run 0..23, minutes and seconds 0..59, and the step 0..60.
        final NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(0);
        int current;
        switch (pickerTarget) {
            case 0:
                picker.setMaxValue(23);
                current = timerHours;
                break;
            case 1:
                picker.setMaxValue(59);
                current = timerMinutes;
                break;
            case 2:
                picker.setMaxValue(59);
                current = timerSeconds;
                break;
            default:
                picker.setMaxValue(60);
                current = stepCount;
                break;
        }
        picker.setValue(current);
        new AlertDialog.Builder(this, dialogTheme).setView(picker)
                .setNegativeButton(localize("cancel"), new DismissListener())
                .setPositiveButton(localize("ok"), (dialog, which) -> {
                    switch (pickerTarget) {
                        case 0:
                            timerHours = picker.getValue();
                            break;
                        case 1:
                            timerMinutes = picker.getValue();
                            break;
                        case 2:
                            timerSeconds = picker.getValue();
                            break;
                        default:
                            stepCount = picker.getValue();
                            break;
                    }
                    // A new hour, minute or second drops the remainder of a stopped timer, so the
                    // display and the next start use the new duration.
                    if (pickerTarget < 3) {
                        settings.timerStopRemain = 0L;
                    }
                    // The display is drawn even when the timer is stopped, so the new value shows
                    // at once.
                    drawTimeDisplay(timeDisplay, PAGE_TIMER, true);
                }).show();
    }

    /**
     * Serves the document pickers that onCreateDialog started. The request code chooses between
     * writing the settings out, reading them in, and copying an image or a sound into the app's
     * files.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result with no document, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            switch (requestCode) {
                case REQUEST_EXPORT_CONFIG: {
                    File temp = new File(getCacheDir(), "export.xml");
                    // The settings are written to a cache file first, as a backup write regardless
                    // of settingsDirty, then that file is copied into the document.
                    ClockHelper.saveSettings(getCacheDir().getPath(), "export.xml", true);
                    copy(new java.io.FileInputStream(temp), getContentResolver().openOutputStream(uri));
                    showToast(localize("Exportsuccessful"));
                    break;
                }
                case REQUEST_IMPORT_CONFIG: {
                    // The document overwrites settings.xml, and settingsLoaded is cleared before
                    // loadSettings so that the new file is actually parsed.
                    copy(getContentResolver().openInputStream(uri), new File(getFilesDir(), "settings.xml"));
                    settingsLoaded = false;
                    ClockHelper.loadSettings(this);
                    ClockHelper.applyThemeColors(this);
                    // New settings can name other hand and dial images, so the bitmaps are
                    // reloaded before the page is rebuilt.
                    syncState1();
                    refreshUi();
                    showToast(localize("Importsucceeded"));
                    break;
                }
                case REQUEST_IMPORT_IMAGE: {
                    String name;
                    // 1006 is the dial, 1007 the hour hand and 1008 the minute hand. 1009, and any
                    // other id, writes the second hand.
                    switch (pendingImportTarget) {
                        case 1006:
                            name = "okdial1.png";
                            break;
                        case 1007:
                            name = "okhours1.png";
                            break;
                        case 1008:
                            name = "okminutes1.png";
                            break;
                        default:
                            name = "okseconds1.png";
                            break;
                    }
                    copy(getContentResolver().openInputStream(uri), new File(getFilesDir(), name));
                    syncState1();
                    break;
                }
                case REQUEST_SOUND: {
                    // The service plays files/oksound.mp3 for a custom sound (kind -1).
                    copy(getContentResolver().openInputStream(uri), new File(getFilesDir(), "oksound.mp3"));
                    // The document's last path segment becomes the name shown on the row. Without
                    // one, the file name is shown.
                    String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "oksound.mp3";
                    // Kind -1 marks the custom sound.
                    settings.setRingtone(name, -1);
                    if (ringtoneHolder != null) {
                        ringtoneHolder.textView.setText(name);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (IOException e) {
            showToast(e.toString());
        }
    }

    /** Copies a document into one of the app's files, which is left alone if the document is not there. */
    private static void copy(java.io.InputStream from, File to) throws IOException {
        // A null document stream fails here, before the FileOutputStream is opened, so the
        // existing file is not truncated.
        if (from == null) {
            throw new IOException("document not available");
        }
        copy(from, new java.io.FileOutputStream(to));
    }

    /**
     * Copies one stream into the other and closes both. The app's own files are opened directly,
     * documents through the content resolver.
     */
    private static void copy(java.io.InputStream from, java.io.OutputStream to) throws IOException {
        // Both streams are closed whatever happens. A null resource is skipped when closing, so
        // the check below can throw without a second error.
        try (java.io.InputStream in = from; java.io.OutputStream out = to) {
            if (in == null || out == null) {
                throw new IOException("document not available");
            }
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    // ---- Timer and stopwatch ----

    /** Timer page: the last duration, and a timer still running from before. */
    public final void initTimer() {
        timerHours = settings.timerHours;
        timerMinutes = settings.timerMinutes;
        timerSeconds = settings.timerSeconds;
        // For example, 1 h 30 min 15 s gives ((60 + 30) * 60 + 15) * 1000 = 5,415,000 ms, computed
        // in long.
        timerDuration = ((timerHours * 60L + timerMinutes) * 60L + timerSeconds) * 1000L;
        // An alarm time still in the future means a timer started before this screen is still
        // running. It continues to the same end time.
        timerStarted = settings.timerAlarm > System.currentTimeMillis();
        if (timerStarted) {
            timerEndTime = settings.timerAlarm;
        }
    }

    /** Starts the timer for timerDuration; at the end AlarmReceiver opens the clock. */
    public final void startTimer() {
        long now = System.currentTimeMillis();
        // A stopped timer resumes from its remainder. Otherwise the full duration is used, and a
        // duration of 0 starts nothing.
        long remaining = settings.timerStopRemain > 0 ? settings.timerStopRemain : timerDuration;
        if (remaining <= 0) {
            return;
        }
        // For example, a remainder of 90,000 ms puts the end 90 seconds from now. The alarm is
        // scheduled for that same time.
        timerEndTime = now + remaining;
        settings.timerAlarm = timerEndTime;
        settings.timerStopRemain = 0L;
        settingsDirty = true;
        timerStarted = true;
        ClockHelper.scheduleAlarm(this, timerAlarmIntent(), timerEndTime);
        drawTimeDisplay(timeDisplay, PAGE_TIMER, true);
    }

    /** Stops a running timer, keeping what was left so a start goes on from there. */
    public final void stopTimer() {
        if (timerStarted) {
            // The time left is kept, at least 0. A timer already past its end keeps 0 and starts
            // from its full duration next time.
            settings.timerStopRemain = Math.max(0L, settings.timerAlarm - System.currentTimeMillis());
        }
        timerStarted = false;
        settings.timerAlarm = 0L;
        settingsDirty = true;
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(timerAlarmIntent());
        drawTimeDisplay(timeDisplay, PAGE_TIMER, true);
    }

    /**
     * The action, the target and the request code are the same on every call. startTimer and
     * stopTimer thus refer to one alarm, and FLAG_UPDATE_CURRENT reuses it.
     */
    private PendingIntent timerAlarmIntent() {
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction("com.zenbetro.timer");
        return PendingIntent.getBroadcast(this, 585, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public final void startStopwatch() {
        // For example, 5000 ms already counted at time T puts the start at T - 5000, so one second
        // later the display shows 6000 ms.
        stopwatchStart = System.currentTimeMillis() - stopwatchElapsed;
        stopwatchRunning = true;
    }

    /** Pausing records the time reached in files/stopwatchlog.txt, the log the Record row shows. */
    public final void pauseStopwatch() {
        // The time reached is frozen first, then appended to the log. The file is opened in append
        // mode and closed after the line is written.
        stopwatchElapsed = System.currentTimeMillis() - stopwatchStart;
        stopwatchRunning = false;
        try (FileWriter writer = new FileWriter(new File(getFilesDir(), "stopwatchlog.txt"), true)) {
            writer.write(DateFormat.getDateTimeInstance().format(new java.util.Date()) + "  " + formatDuration(stopwatchElapsed) + "\n");
        } catch (IOException e) {
            showToast(e.toString());
        }
    }

    /** Redraws the stopwatch; a non-zero lap restarts it from zero. */
    public final void updateStopwatch(int lap) {
        if (lap != 0) {
            // A lap zeroes the count and restarts from now, and the running flag stays as it was.
            stopwatchElapsed = 0L;
            stopwatchStart = System.currentTimeMillis();
        }
        drawTimeDisplay(timeDisplay, PAGE_STOPWATCH, true);
    }

    /**
     * Draws the stopwatch (page 8) or the time left on the timer (page 9) into display. Run by
     * SwitchTask on every pass while one of those pages is shown; force also draws a stopped one.
     */
    public final void drawTimeDisplay(TextView display, int page, boolean force) {
        if (display == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (page == PAGE_STOPWATCH) {
            if (stopwatchRunning || force) {
                display.setText(formatDuration(stopwatchRunning ? now - stopwatchStart : stopwatchElapsed));
            }
        } else if (page == PAGE_TIMER) {
            long left;
            // While running, the time left never goes below 0. Reaching 0 stops the counting here,
            // without touching the settings.
            if (timerStarted) {
                left = Math.max(0L, timerEndTime - now);
                if (left == 0L) {
                    timerStarted = false;
                }
            } else if (settings.timerStopRemain > 0) {
                left = settings.timerStopRemain;
            } else {
                left = ((timerHours * 60L + timerMinutes) * 60L + timerSeconds) * 1000L;
            }
            display.setText(formatDuration(left));
        }
    }

    private static String formatDuration(long millis) {
        long seconds = millis / 1000L;
        // For example, 3,723,456 ms gives 3723 s, shown as 01:02:03.4. The hours are not capped,
        // so 100 hours shows as 100.
        return String.format(Locale.ROOT, "%02d:%02d:%02d.%d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L, millis / 100L % 10L);
    }
}
