/*
 * Holds every clock option as public fields: those named after a settings.xml element, whose
 * initial values are the defaults, and states kept only in memory. Setters write a field and set
 * zenbetro.settingsDirty. Many also signal the drawing side by incrementing
 * zenbetro.layoutVersion, zenbetro.entriesVersion or ClockWallpaperService.frameDelay, by setting
 * zenbetro.redrawNeeded or themeChanged, or by calling ClockLayout.clearCaches. Some return early
 * on an unchanged value and a few clamp input. The app list exists twice, as entries and as the
 * joined itemListEdge: addEntry and removeEntry edit the list and rebuild the string, and
 * parseItemListEdge rebuilds the list.
 */
package unnamed;

import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWallpaperService;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one settings object, zenbetro.settings, shared by the activity, the service, the receivers
 * and the widgets. ClockHelper.loadSettings fills it from files/settings.xml and saveSettings
 * writes it back; every edit sets zenbetro.settingsDirty so that the next save writes the file.
 */
public final class ClockSettings {

    // The settings.xml fields, one per element, in the order saveSettings writes them (the
    // element name follows each). Initial values are the first-run defaults: loadSettings
    // leaves them in place when the file is missing or unreadable.
    public String itemList = ""; // m_sItemList
    // ARGB quadruples: widget background 0..3, widget text 4..7, button background 8..11,
    // button text 12..15, then m_nSettings16..123 (menu 16, hands 24/32/36, dial 28, index 112).
    public int[] colors = {
            100, 0, 0, 0, 255, 255, 255, 255, 255, 150, 150, 150, 255, 255, 0, 0,
            255, 230, 230, 230, 255, 0, 0, 0, 255, 0, 0, 0, 255, 255, 215, 0,
            255, 0, 0, 0, 255, 255, 0, 0, 255, 255, 255, 255, 255, 255, 255, 255,
            255, 0, 0, 0, 255, 255, 255, 255, 255, 180, 180, 180, 255, 0, 0, 0,
            255, 255, 255, 255, 255, 180, 180, 180, 255, 255, 255, 255, 255, 0, 0, 0,
            255, 255, 0, 0, 150, 5, 74, 74, 255, 252, 193, 0, 255, 255, 255, 255,
            255, 0, 0, 0, 255, 255, 255, 255, 255, 0, 0, 0, 255, 255, 255, 255,
            255, 0, 0, 0, 255, 0, 0, 0, 255, 255, 255, 255
    };

    public boolean firstGlobeUi = true; // m_bFirstGlobeUI
    public long timerStopRemain; // m_nTimerStopRemain
    public long timerAlarm; // m_nTimerAlarm
    public int year = 2025; // nYear
    public int month = 1; // nMonth
    public int day = 1; // nDay
    public int selectedHour = 6; // nCurrSelHour
    public int selectedMinute = 30; // nCurrSelMinute
    public int selectedSecond; // nCurrSelSecond
    public int timerHours; // m_nTimerHours
    public int timerMinutes; // m_nTimerMinutes
    public int timerSeconds; // m_nTimerSeconds
    public int progressClockType; // m_nProcessclockType
    public int secondMode; // secondshow
    public int edgeClock; // m_nEdgeClock
    public int battery; // nBattery
    public int volume; // nVolume
    public int timeZonePos; // nTimeZonePos
    public int timeZoneShowType; // nTimeZoneShowType
    public int clockStyle; // m_nClockStyle
    public int volumeType; // m_nVolumetype
    // m_nNotiIcon fills notificationIcon, declared further down among the older members.
    public int dateStyle; // m_nDayofweek
    public String searchButton = ""; // m_sSearchButton
    public String selectedLanguage = ""; // m_sSelectedLanguage
    public String customStatus = ""; // m_sCustomStatus
    /**
     * Computed when the object is built, from the default locale at that moment; the fixed
     * fallback is used only when the platform call throws.
     */
    public String timePattern = bestPattern("Hms", "a h:mm ss"); // m_sCustom
    /**
     * Joins the locale's weekday-month-day pattern and its time pattern with one space. trim drops
     * that space when a part is empty, so when both calls fail the two empty fallbacks give ""
     * rather than " ".
     */
    public String datePattern = (bestPattern("MEd", "") + " " + bestPattern("jms", "")).trim(); // m_sCustom1
    public String custom2 = ""; // m_sCustom2
    public String customFont = ""; // m_sCustomFont
    public String password = ""; // m_sPassword
    public String lockscreenFile = ""; // m_sLockscreenFile
    public String itemListEdge = ""; // m_sItemListEdge
    public String customSystemFont = ""; // m_sCustomSystemFont
    public int analogStyle; // m_nAnalogStyle
    public String customHours = "default1hour"; // m_sCustomHours
    public String customMinutes = "default1minutes"; // m_sCustomMinutes
    public String customSeconds = "default1seconds"; // m_sCustomSeconds
    public int fontStyle; // m_nFontStyle
    public int systemFontStyle; // m_nSystemFontStyle
    public int timeSize = 24; // m_nSize1
    /**
     * Second text size: setDelayCount and setOneLine pair it with oneLine, so a value of 0 or
     * below goes with one-line mode, and the default 0 matches oneLine's default true.
     */
    public int size2; // m_nSize2
    /**
     * setOneLine parks a positive size2 here before zeroing it, and hands it back to setDelayCount
     * when one-line mode is switched off.
     */
    public int lastSize2 = 24; // m_nLastSize2
    public int batterySize = 24; // m_nBatterySize
    public int volumeSize = 24; // m_nVolumeSize
    public int progressSize = 24; // m_nProgressSize
    public int playTime; // m_nPlayTime
    public int strokeScale; // m_nBorderSize
    public int shiftRange; // m_nOLEDSize
    public int statusSize = 24; // m_nStatusSize
    // m_nShadowSize fills shadowSize, declared further down among the older members.
    public int blurSize; // m_nBlurSize
    public int timeAdjust; // m_nTimeAdjust
    public int edgeWidth = 6; // m_nEdgeWidth
    public int edgeHeight = 30; // m_nEdgeHeight
    public int edge1Width = 6; // m_nEdge1Width
    public int edge1Height = 30; // m_nEdge1Height
    public int longClickHide; // m_nLongclkHide
    public int hideAllButtonSize; // m_nHideAllBtsize
    public int edgeClockPosY = 100; // m_nEdgeclockPosY
    public int verticalOffset = 25; // m_nAllPosY
    public int shakeSensitivity = 50; // m_nShakeSensitivity
    public int floatingSize = 100; // m_nFloatingSize
    public int dialScale = 100; // m_nClockSize
    public int clockBtSize = 24; // m_nClockBtSize
    public int dialAlpha = 255; // m_nAnalogTransparency
    public int handsTransparency = 255; // m_nHandsTransparency
    public int dayX = 136; // m_nDAYX
    public int dayY = 116; // m_nDAYY
    public int daySize = 100; // m_nDAYSIZE
    public int dateX = 205; // m_nDATEX
    public int dateY = 116; // m_nDATEY
    public int dateSize = 100; // m_nDATESIZE
    public int handsThickness = 100; // m_nHandsThickness
    public int handsLength = 100; // m_nHandsLength
    public boolean quartz; // m_bQuartz
    public boolean excludeThisHide; // m_bExcludethishide
    public boolean oneLine = true; // m_b1line: one line, size2 kept in lastSize2
    public boolean swapTimeDate; // m_bTopBottom
    public boolean upsideDown; // m_bUpsidedown
    public boolean onColorHands; // m_bOnColorHands
    public boolean onColorDial; // m_bOnColorDial
    public boolean onColorIndex; // m_bOnColorIndex
    public boolean onX; // m_bOnX
    public boolean onTopbar; // m_bOnTopbar
    public int appIconColor; // m_nAppIconColor
    public int systemTheme; // m_nSystemTheme
    public int clockTheme; // m_nClockTheme
    public int clockAnimation; // m_nClockAnimation
    public boolean forceEnglish; // m_bEnglish
    public boolean showFloating1; // m_bShowFloating1
    public boolean showFloating2; // m_bShowFloating2
    public boolean showFloating3; // m_bShowFloating3
    public boolean forceJapanese; // m_bChinese
    public boolean capital; // m_bCapital
    public int lunar; // m_nLunar
    public boolean positionLocked; // m_bMoveLock
    public boolean progressClock; // m_bProgressClock
    public boolean hideLandscape; // m_bHidelandscape
    public boolean onlyHome; // m_bOnlyHome
    public boolean onlyHomeClock; // m_bOnlyHomeClock
    public boolean volumePercent; // m_bVolumePercent
    public boolean useParentheses; // m_bShowBracket
    public boolean batteryTemperature; // m_bBatteryTemperature
    public boolean fahrenheit; // m_bFahrenhiet
    public int timePosX1 = 43; // m_nTimePosX1
    public int timePosY1 = 0; // m_nTimePosY1
    public int timePosX2 = 43; // m_nTimePosX2
    public int timePosY2 = 10; // m_nTimePosY2
    public int posXBattery = 43; // m_nPosXBattery
    public int posYBattery = 20; // m_nPosYBattery
    public int posXVolume = 43; // m_nPosXVolume
    public int posYVolume = 30; // m_nPosYVolume
    public int posXProgress = 43; // m_nPosXProgress
    public int posYProgress = 40; // m_nPosYProgress
    public int posXAnalog2 = 43; // m_nPosXAnalog2
    public int posYAnalog2 = 40; // m_nPosYAnalog2
    public int landTimePosX1 = 43; // m_nLandTimePosX1
    public int landTimePosY1 = 0; // m_nLandTimePosY1
    public int landTimePosX2 = 43; // m_nLandTimePosX2
    public int landTimePosY2 = 10; // m_nLandTimePosY2
    public int landPosXBattery = 43; // m_nLandPosXBattery
    public int landPosYBattery = 20; // m_nLandPosYBattery
    public int landPosXVolume = 43; // m_nLandPosXVolume
    public int landPosYVolume = 30; // m_nLandPosYVolume
    public int landPosXProgress = 43; // m_nLandPosXProgress
    public int landPosYProgress = 40; // m_nLandPosYProgress
    public int landPosXAnalog2 = 43; // m_nLandPosXAnalog2
    public int landPosYAnalog2 = 40; // m_nLandPosYAnalog2
    public int analogPosX = 100; // m_nAnalogPosX
    public int analogPosY = 100; // m_nAnalogPosY
    public int hideAllPosX; // m_nHideAllPosX
    public int hideAllPosY; // m_nHideAllPosY
    public int landHideAllPosX; // m_nLandHideAllPosX
    public int landHideAllPosY; // m_nLandHideAllPosY
    public int analogClosePosX; // m_nAnalogClosePosX
    public int analogClosePosY; // m_nAnalogClosePosY
    public int landPosX = 100; // m_nLandPosX
    public int landPosY = 100; // m_nLandPosY
    public int landClosePosX; // m_nLandClosePosX
    public int landClosePosY; // m_nLandClosePosY
    public int edgePosX; // m_nEdgePosX
    public int edgePosY; // m_nEdgePosY
    public int edgePos1X; // m_nEdgePos1X
    public int edgePos1Y; // m_nEdgePos1Y
    public int floatingX; // m_nFloatingX
    public int floatingY; // m_nFloatingY
    public int clockTotalSize = 100; // m_nClockTotalSize
    public int lockscreenType; // m_nLockscreenType
    public boolean onZenbeTro; // m_bOnZenbeTro
    public boolean showDayOfWeek; // m_bOnDayofweek
    public boolean showAnalogDate; // m_bOnAnalogDate
    public boolean onShakeOn; // m_bOnShakeOn
    public boolean onAnalog2; // m_bOnAnalog2
    public boolean recentShow; // m_bRecentShow
    public boolean onOffColor; // m_bOnOffColor
    public boolean sameTextSize; // m_bSameTextSize
    public boolean longHideAll; // m_bLongHideAll
    public boolean keyboardHide; // m_bKeyboardHide
    public boolean separateClose; // m_bSeperateClose
    public boolean allowOffscreen; // m_bNoLimit
    public boolean dragMove = true; // m_bDragmove
    public boolean hideStatusAll; // m_bHideStatusAll
    public boolean showEdge; // m_bShowEdge
    public boolean saveEdgeApp; // m_bSaveEdgeApp
    public boolean doubleClick; // m_bDbclk
    public boolean doubleClickClose; // m_bDbclkClose
    public boolean landscapePositions; // m_bLandPos
    public boolean edgebar; // m_bEdgebar
    public int batterySound; // m_nBatterySound
    public String batterySoundPath = ""; // m_sBatterySound
    public String timeZoneTopId = ""; // m_sTimeZoneTopId
    public String timeZoneBottomId = ""; // m_sTimeZoneBottomId
    public String timeZoneAnalog1Id = ""; // m_sTimeZoneAnalog1Id
    public String timeZoneAnalog2Id = ""; // m_sTimeZoneAnalog2Id
    public int uiTextSize = 16; // m_nUITextSize

    // Settings and states the listeners, the service and the receivers keep here that have no
    // element in settings.xml, so they last only while the process runs.

    /**
     * Separator of the package names joined in m_sItemList and m_sItemListEdge. The first
     * commit lost the literal; a package name never holds a semicolon.
     */
    public static final String ITEM_SEPARATOR = ";";

    // Main settings rows.
    public boolean keepScreenOn;
    public boolean lockClockEnabled;
    public boolean lockDateEnabled;
    public int brightness = 255;
    public boolean chimeEnabled;
    public boolean appFilterEnabled;
    public boolean lockscreenEnabled;
    public boolean optionEnabled;
    public boolean widgetShowClock = true;
    public boolean widgetShowDate = true;
    public boolean widgetShowBattery = true;
    public boolean compactMode;
    public String searchText = "";
    public String quaternaryLabel = "";
    public int serviceState;

    // Choice dialogs (OptionDialogListener) and the toggles of SettingsClickListener.
    public int alarmMode;
    public int displayMode;
    /** 40, or 60 after a reset while OnLock_Service.useLongInterval is set. */
    public int refreshInterval = 40;
    /**
     * Locale best pattern for year, short month, day and weekday, computed at construction; the
     * fixed pattern is used only when the platform call throws.
     */
    public String dateOnlyPattern = bestPattern("yMMMdE", "yyyy.MM.dd(EEE)");
    public String prefixText = "";
    public String suffixText = "";
    public String soundName = "";
    public String optF = "";
    public String optG = "";
    public int optW;
    public int optG0;
    public int optI0;
    public int optJ0;
    public int optF2;
    // Reset values of OptionDialogListener case 9.
    public int optD0 = 30;
    public int optE0 = 10;
    public int optF0 = 40;
    /** Flipped and restored below API 26 to make the notification rebuild its icon. */
    public int serviceFlag = 4;
    public int optT0 = 120;
    public int optU0 = 40;
    public int optUpperG0 = 200;
    public int optUpperH0 = 20;
    public int optUpperI0 = 200;
    public int optUpperJ0 = 100;
    public int optUpperK0 = 200;
    public int optUpperL0 = 100;
    public int optUpperM0 = 200;
    public int optUpperN0 = 20;
    public int optUpperT0 = 200;
    public int optUpperU0 = 100;
    public int optUpperV0 = 200;
    public int optUpperW0 = 100;
    public int optUpperY0 = 200;
    public int optUpperZ0 = 170;
    public int maxBrightness = 95;
    public boolean optA2Flag;
    public boolean optD1Upper = true;
    public boolean optE1Upper;
    public boolean optF1Upper;
    public boolean optG1Upper;
    public boolean optH1Upper = true;
    public boolean optI1Upper;
    public boolean optJ1Upper = true;
    public boolean optK1Upper;
    public boolean optL1Upper;
    public boolean optM1Upper;
    public boolean optN1Upper = true;
    public boolean optO1Upper;
    public boolean optP1Upper;
    public boolean optQ1Upper = true;
    public boolean optR1Upper;
    public boolean optS1Upper = true;
    public boolean optT1Upper = true;
    public boolean optU1Upper;
    public boolean optW1Upper = true;
    public boolean optX1Upper;
    public boolean optB2;
    public boolean optC2;
    public boolean optD2;
    public boolean optE2;
    public boolean optH2;
    public boolean optK2 = true;
    public boolean optL2;
    public boolean optM2;
    public boolean optN2;
    public boolean optO2 = true;
    public boolean optP2;
    public boolean optQ2;
    public boolean optR2;
    public boolean optU2;
    public boolean optV2;
    public boolean pendingReload;
    /** Set through setPaused; the clock styles of OptionDialogListener read it. */
    public boolean optS2;
    public boolean animated;
    public boolean isToggleH;

    // Sliders (SeekBarListener) that no element keeps and the clock does not read; the position,
    // text size and colour alpha sliders write the elements the clock reads.
    public int fontSize;
    public int firstOffset;
    public int secondOffset;
    public int landClockSize;
    public int landTextSize;
    public int landVerticalOffset;
    public int landHorizontalOffset;
    public int limit;
    public int average;
    public int shiftOffset;
    public int firstAdjustment;
    public int secondAdjustment;
    public int changeLimit;
    public int changeAverage;
    public int firstAngle;
    public int secondAngle;
    public int proximityThreshold;
    public int fallbackThreshold;

    // The service side: windows, drag positions (0..200 of the screen, Alt in landscape),
    // overlay behaviour and foreground-app checks.
    public int positionX;
    public int positionY;
    public int altPositionX;
    public int altPositionY;
    public int auxX;
    public int auxY;
    public int auxAltX;
    public int auxAltY;
    public boolean auxDragEnabled;
    public int lockX;
    public int lockY;
    public int lockAltX;
    public int lockAltY;
    public boolean lockMode;
    public int boundsX;
    public int boundsY;
    public int boundsAltX;
    public int boundsAltY;
    public int compactClockX;
    public int compactClockY;
    public int compactClockAltX;
    public int compactClockAltY;
    public boolean fixedClockPosition;
    public int fixedClockX;
    public int fixedClockY;
    public int fixedClockXAlt;
    public int fixedClockYAlt;
    public boolean fixedHands;
    public int handWidthPortrait;
    public int handHeightPortrait;
    public int handWidthLandscape;
    public int handHeightLandscape;
    public boolean customSize;
    public int portraitWidth;
    public int portraitHeight;
    public int landscapeWidth;
    public int landscapeHeight;
    public int secondaryDialScale = 100;
    public int dialVisible = 1;
    public boolean alignLeft;
    public boolean anchorLeft;
    public boolean anchorRight;
    public boolean altFocusableIm;
    public boolean useAlternateFlags;
    public boolean useAlternateWidgetStyle;
    // Window style of the time (widgetStyle): 0 takes the window off the screen, and nothing
    // else sets it, so the first start shows the time. The date, battery, volume and progress
    // windows take their text size (size2, batterySize, volumeSize, progressSize, or the one
    // their battery/volume mode borrows) as style, and a mode of 0 draws nothing for battery or
    // volume.
    public int widgetStyle = 24;
    public int alternateWidgetStyle = 24;
    public boolean typeOneAnchored;
    public boolean scaledMode;
    public int floatingMode;
    public int floatingColor = -1;
    public boolean broadcastMode;
    public boolean keepSideOverlays;
    public boolean overlayAnimationOff;
    public boolean reverseAnimation;
    /** m_bNotShowonlyonlockscreen: the clock hides while the screen is locked. */
    public boolean hideOnLockScreenOnly;
    public boolean requirePassword;
    /** m_bShowonlyonlockscreen: the clock shows only while the screen is locked. */
    public boolean showOnlyOnLockScreen;
    public boolean pairedHands;
    public boolean tintEnabled;
    /** The font file that font styles above 4 read from the app's files directory. */
    public String fontFileName = "okfont1.ttf";
    public int defaultHideSetting;
    public boolean useDefaultTheme;
    public int clockMode;
    public boolean locked;
    public int proximityDelay;
    public boolean proximityWake;
    public boolean proximityLock;
    public int dimLevel;
    public int widgetMode;
    public boolean secondsUpdates;
    /** Above 0, the main screen skips refreshing the overlay while the service is idle. */
    public int skipIdleRefresh;

    public long startTime;

    public long endTime;

    public int styleIndex;

    public int contrastLevel;

    public int accentColor;

    public boolean showAlarm;

    public boolean showNotifications;

    public int colorIndex;

    public int backgroundIndex;

    public boolean showWeather;

    public int animationIndex;

    public int formatIndex;

    public boolean showSteps;

    public int languageIndex;

    public boolean entryHidden;

    public int positionIndex;

    public boolean entryMode;

    public int alignmentIndex;

    public int shapeIndex;

    public int iconStyle;

    public boolean showCalendar;

    public int effectIndex;

    public boolean showMissedCalls;

    public int dateFormatIndex;

    public int timeFormatIndex;

    public boolean showLogo;

    public int layoutIndex;

    public int themeIndex;

    public int tertiaryIndex;

    public boolean showBorder;

    public int primaryIndex;

    public int secondaryIndex;

    public boolean weatherEnabled;

    public boolean showShadow;

    /** m_nShadowSize. */
    public int shadowSize;

    public int alignmentMode;

    public boolean vibrateEnabled;

    public int notificationIcon;

    public boolean soundEnabled;

    public boolean use24Hour;

    public boolean nightModeEnabled;

    public boolean useLeadingZero;

    public boolean dimmed;

    public boolean useBoldFont;

    public int layoutStyle;

    public int textSizeMode;

    public boolean useItalicFont;

    public int referenceSecond;

    public boolean useOutline;

    public int paddingLeft;

    public boolean useGradient;

    public int paddingTop;

    public int mainMode;

    public boolean useAnimation;

    public int marginSize;

    public boolean usePocketMode;

    public boolean useDoubleTap;

    public boolean useSwipe;

    public int scheduleMode;

    public boolean useChargingOnly;

    public int statusCode;

    public boolean useSchedule;

    public boolean useBurnInShift;

    public boolean alwaysOnState;

    public boolean monthsHidden;

    public boolean weekdaysHidden;

    public int altMode;

    public boolean useHaptics;

    public boolean active = true;

    /**
     * Starts as an empty array rather than null, so a loop over it runs zero times until something
     * assigns it.
     */
    public int[] ids = {};

    public int referenceYear = 2017;

    public int referenceMonth = 4;

    public int referenceDay = 28;

    public int referenceHour = 6;

    public int referenceMinute = 30;

    public boolean dateEnabled = true;

    public boolean timeEnabled = true;

    public String yearMonthText = "";

    public String titleText = "";

    public String weekLabelText = "";

    public String yearLabelText = "";

    public String weekdayLabelText = "";

    public String monthText = "";

    public String yearText = "";

    public String weekText = "";

    public String deviceName = "";

    public String weekdayText = "";

    public String tertiaryLabel = "";

    public String weekdaySymbols = "";

    public String customTimeText = "";

    public String customDayText = "";

    public String primaryLabel = "";

    public String secondaryLabel = "";

    public int displayCount = 1;

    public String customFontName = "";

    public String backgroundImageName = "";

    public int baseDelayCount = 24;

    public int hourTextSize = 24;

    public int minuteTextSize = 24;

    public int dateTextSize = 24;

    /**
     * setIdleTimeout keeps this within 0..120; the initial 30 is inside that range.
     */
    public int idleTimeout = 30;

    /**
     * setScreenTimeout keeps this within 0..120, and a value above 0 also makes the running
     * service update its hands.
     */
    public int screenTimeout = 10;

    public int infoTextSize = 40;

    public int cornerRadius = 4;

    public int onHour = 6;

    public int onMinute = 30;

    public int offHour = 6;

    public int offMinute = 30;

    public int opacityPercent = 100;

    public int dimPercent = 25;

    /**
     * setMinRefresh turns negatives into 0 and sets no upper bound.
     */
    public int minRefresh = 120;

    /**
     * setRefreshStep turns negatives into 0 and sets no upper bound.
     */
    public int refreshStep = 40;

    public int primaryAlpha = 255;

    public int secondaryAlpha = 255;

    public int primaryRed = 136;

    public int primaryGreen = 116;

    public int primaryBlue = 100;

    public int secondaryRed = 205;

    public int secondaryGreen = 116;

    public int secondaryBlue = 100;

    public int primaryIntensity = 100;

    public int secondaryIntensity = 100;

    public int frameWidth = 200;

    public int frameOffset = 20;

    public int panelWidth = 200;

    public int panelAlpha = 100;

    public int badgeWidth = 200;

    public int badgeAlpha = 100;

    public int iconWidth = 200;

    public int iconOffset = 20;

    public int dateWidth = 200;

    public int weekdayWidth = 200;

    public int batteryWidth = 200;

    public int alarmWidth = 200;

    public int notificationWidth = 200;

    public int notificationAlpha = 100;

    public int weatherWidth = 200;

    public int weatherAlpha = 100;

    public int logoWidth = 200;

    public int logoHeight = 170;

    public int mainSize1 = 43;

    public int mainSize2 = 43;

    public int mainSize3 = 43;

    public int mainSize4 = 43;

    public int mainSize5 = 43;

    public int mainSize6 = 43;

    public int mainStep1 = 10;

    public int mainStep2 = 20;

    public int mainStep3 = 30;

    public int mainStep4 = 40;

    public int mainStep5 = 40;

    public int altSize1 = 43;

    public int altSize2 = 43;

    public int altSize3 = 43;

    public int altSize4 = 43;

    public int altSize5 = 43;

    public int altSize6 = 43;

    public int altStep1 = 10;

    public int altStep2 = 20;

    public int altStep3 = 30;

    public int altStep4 = 40;

    public int altStep5 = 40;


    public boolean showSeconds = true;

    public boolean showWeekday = true;

    public boolean showHourMarks = true;

    public boolean showMinuteMarks = true;

    public boolean useProximity = true;

    public boolean useLightSensor = true;

    /**
     * setSpacing turns negatives into 0 and sets no upper bound.
     */
    public int spacing = 40;

    /** Item names read from a legacy m_sItemList; loadSettings turns them into entries. */
    public final ArrayList pendingItems = new ArrayList<>();

    /** The parsed m_sItemListEdge: packages of the apps the foreground check looks for. */
    public final ArrayList entries = new ArrayList<>();

    /**
     * value.getClass() throws NullPointerException on null before any field is written. Unlike
     * setPrimaryText, this also stores the index, bumps zenbetro.layoutVersion and resets
     * zenbetro.labelCacheIndex to -1. It does all of that even when label and index are unchanged.
     */
    public final void setPrimaryLabel(String value, int index) {
        value.getClass();
        this.primaryIndex = index;
        this.primaryLabel = value;
        zenbetro.settingsDirty = true;
        zenbetro.layoutVersion++;
        zenbetro.labelCacheIndex = -1;
    }

    public final void setStatusCode(int paramInt) {
        // An unchanged code returns before anything is marked.
        if (this.statusCode == paramInt)
            return;
        // layoutVersion moves only when the code switches from or to 0: 0 to 3 or 3 to 0 bumps it,
        // while 3 to 5 only marks dirty and requests a redraw.
        if ((this.statusCode == 0) || (paramInt == 0))
            zenbetro.layoutVersion++;
        this.statusCode = paramInt;
        zenbetro.settingsDirty = true;
        zenbetro.redrawNeeded = true;
    }

    /**
     * Like setAltStep5, setMainSize6 and setMainStep5, this marks the settings dirty without
     * incrementing ClockWallpaperService.frameDelay, which the other alt and main size and step
     * setters do.
     */
    public final void setAltSize6(int paramInt) {
        this.altSize6 = paramInt;
        zenbetro.settingsDirty = true;
    }

    /**
     * The increment does not depend on the old value, so repeating a call with the same number
     * still raises frameDelay once per call; the same holds for every setter that increments it.
     */
    public final void setAltSize3(int paramInt) {
        this.altSize3 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltSize5(int paramInt) {
        this.altSize5 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltSize4(int paramInt) {
        this.altSize4 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltStep5(int paramInt) {
        this.altStep5 = paramInt;
        zenbetro.settingsDirty = true;
    }

    public final void setAltStep2(int paramInt) {
        this.altStep2 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltStep4(int paramInt) {
        this.altStep4 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltStep3(int paramInt) {
        this.altStep3 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltSize1(int paramInt) {
        this.altSize1 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltSize2(int paramInt) {
        this.altSize2 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltMode(int paramInt) {
        this.altMode = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltStep1(int paramInt) {
        this.altStep1 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    /**
     * Returns early when unchanged. A real change marks dirty, writes the field, requests a redraw
     * and bumps layoutVersion.
     */
    public final void setLayoutStyle(int value) {
        if(this.layoutStyle == value)return;
        zenbetro.settingsDirty=true;
        this.layoutStyle=value;
        zenbetro.redrawNeeded=true;
        ++zenbetro.layoutVersion;
    }

    public final void setMainSize6(int paramInt) {
        this.mainSize6 = paramInt;
        zenbetro.settingsDirty = true;
    }

    public final void setMainSize3(int paramInt) {
        this.mainSize3 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMainSize5(int paramInt) {
        this.mainSize5 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMainSize4(int paramInt) {
        this.mainSize4 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMainStep5(int paramInt) {
        this.mainStep5 = paramInt;
        zenbetro.settingsDirty = true;
    }

    public final void setMainStep2(int paramInt) {
        this.mainStep2 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMainStep4(int paramInt) {
        this.mainStep4 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMainStep3(int paramInt) {
        this.mainStep3 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMinRefresh(int value) {
        // Negative input becomes 0 and there is no upper bound: -5 stores 0, 500 stores 500. Dirty
        // is marked even when the value is unchanged.
        if(value<0)value=0;
        this.minRefresh=value;
        zenbetro.settingsDirty=true;
    }

    /**
     * Writes size2 and derives oneLine from it: 18 gives oneLine false, 0 or -1 gives true. An
     * unchanged count returns first, so oneLine is then left as it was, even if it does not match
     * size2.
     */
    public final void setDelayCount(int count) {
        if (this.size2 == count)
            return;
        this.size2 = count;
        this.oneLine = this.size2 <= 0;
        zenbetro.settingsDirty = true;
    }

    public final void setSecondaryLabel(String value, int index) {
        // Null is rejected by getClass before the write, as in setPrimaryLabel, but layoutVersion
        // and labelCacheIndex are left alone here.
        value.getClass();
        this.secondaryIndex = index;
        this.secondaryLabel = value;
        zenbetro.settingsDirty = true;
    }

    public final void addEntry(String str) {
        // Null is rejected before the scan.
        str.getClass();
        ArrayList list = this.entries;
        int size = list.size();
        // A linear scan with MiscUtils.objectEquals keeps addEntry from adding a name twice. A
        // duplicate returns without rebuilding itemListEdge or bumping entriesVersion.
        for (int i = 0; i < size; i++) {
            if (MiscUtils.objectEquals(list.get(i), str)) {
                return;
            }
        }
        // The list changes first and rebuildJoinedText reads it, so itemListEdge already holds the
        // new name when entriesVersion moves. settingsDirty is not set here; setEntryHidden sets
        // it after calling this.
        list.add(str);
        this.rebuildJoinedText();
        ++zenbetro.entriesVersion;
    }

    public final void setAlignmentMode(int value) {
        if(this.alignmentMode==value)return;
        this.alignmentMode=value;
        zenbetro.settingsDirty=true;
    }

    /**
     * Rebuilds from "" each time, so itemListEdge is always the exact join of entries with a
     * separator after every name, including the last: [a.b, c.d] gives "a.b;c.d;", and an empty
     * list gives "". parseItemListEdge reverses it, and no dirty flag is set here.
     */
    public final void rebuildJoinedText() {
        this.itemListEdge = "";
        ArrayList list = this.entries;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            this.itemListEdge = this.itemListEdge + (String) list.get(i);
            this.itemListEdge = this.itemListEdge.concat(ITEM_SEPARATOR);
        }
    }

    public final void setMarginSize(int paramInt) {
        this.marginSize = paramInt;
        zenbetro.settingsDirty = true;
    }

    /**
     * Splits itemList on ITEM_SEPARATOR the way String.split does, dropping trailing empty parts,
     * then skips empty parts in the middle. "a;;b;" yields a, "", b, and only a and b reach
     * pendingItems. An empty itemList gives one empty part, which is dropped, so pendingItems ends
     * empty.
     */
    public final void parseItemList() {
        CharSequence text = this.itemList;
        // The separator is compiled as a regular expression; a semicolon has no special meaning
        // there, so it matches literally.
        Matcher matcher = Pattern.compile(ITEM_SEPARATOR).matcher(text);
        List parts;
        if (!matcher.find()) {
            // No separator at all: the whole text is the single part, even when it is empty.
            parts = Collections.singletonList(text.toString());
        } else {
            ArrayList found = new ArrayList(10);
            int index = 0;
            do {
                found.add(text.subSequence(index, matcher.start()).toString());
                index = matcher.end();
            } while (matcher.find());
            // Text after the last separator is kept as a final part, which is empty when the text
            // ends with the separator.
            found.add(text.subSequence(index, text.length()).toString());
            parts = found;
        }

        // Drop the trailing empty parts
        Collection lastNonEmpty = Collections.emptyList();
        if (!parts.isEmpty()) {
            ListIterator itr = parts.listIterator(parts.size());
            while (itr.hasPrevious()) {
                String str = (String) itr.previous();
                if (str.length() != 0) {
                    // After previous(), nextIndex() is the index of str itself, so the sublist
                    // ends at the last non-empty part. If every part is empty, the empty list
                    // stays.
                    lastNonEmpty = parts.subList(0, itr.nextIndex() + 1);
                    break;
                }
            }
        }

        // toArray on the empty list gives a zero-length array, so the loop below adds nothing.
        String[] split = (String[]) lastNonEmpty.toArray(new String[0]);

        // Cleared only after splitting, so each call replaces pendingItems rather than adding to
        // what an earlier call left.
        this.pendingItems.clear();

        for (String str : split) {
            // Empty parts between two separators survive the trailing trim and are dropped here.
            boolean emptyFound = str.length() <= 0;
            if (!emptyFound) {
                this.pendingItems.add(str);
            }
        }

    }

    public final void setMainSize1(int paramInt) {
        this.mainSize1 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    /**
     * Same splitting as parseItemList, but the parts replace entries, reversing rebuildJoinedText:
     * "a.b;c.d;" gives [a.b, c.d]. It neither bumps entriesVersion nor marks the settings dirty.
     * Unlike addEntry, it keeps a name that appears twice in the text.
     */
    public final void parseItemListEdge() {
        CharSequence text = this.itemListEdge;
        Matcher spaceMatcher = Pattern.compile(ITEM_SEPARATOR).matcher(text);
        List parts;
        if (!spaceMatcher.find()) {
            parts = Collections.singletonList(text.toString());
        } else {
            ArrayList found = new ArrayList(10);
            int lastIndex = 0;
            do {
                String sub = text.subSequence(lastIndex, spaceMatcher.start()).toString();
                found.add(sub);
                lastIndex = spaceMatcher.end();
            } while (spaceMatcher.find());
            String rest = text.subSequence(lastIndex, text.length()).toString();
            found.add(rest);
            parts = found;
        }

        // Drop the trailing empty parts
        Collection lastNonEmpty = Collections.emptyList();
        if (!parts.isEmpty()) {
            ListIterator iter = parts.listIterator(parts.size());
            while (iter.hasPrevious()) {
                String element = (String) iter.previous();
                if (element.length() != 0) {
                    lastNonEmpty = parts.subList(0, iter.nextIndex() + 1);
                    break;
                }
            }
        }

        Object[] chars = lastNonEmpty.toArray(new String[0]);
        String[] words = (String[]) chars;

        ArrayList list = this.entries;
        // The list is cleared in place, so code holding a reference to entries sees the new
        // contents.
        list.clear();

        for (String word : words) {
            boolean emptyFound = word.length() <= 0;
            if (!emptyFound) {
                list.add(word);
            }
        }
    }

    public final void setMainSize2(int paramInt) {
        this.mainSize2 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void removeEntry(String str) {
        // Null is rejected before the search. Only the first matching name is removed; no match
        // leaves entries, itemListEdge and entriesVersion as they were.
        str.getClass();
        Iterator it = this.entries.iterator();
        it.getClass();
        while (it.hasNext()) {
            if (MiscUtils.objectEquals(it.next(), str)) {
                it.remove();
                // The iterator is not touched after remove, because the method returns right after
                // rebuilding the string and bumping entriesVersion.
                this.rebuildJoinedText();
                ++zenbetro.entriesVersion;
                return;
            }
        }
    }

    public final void setMainMode(int paramInt) {
        this.mainMode = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setOneLine(boolean value) {
        // Returns early when unchanged. Turning it on moves a positive size2 into lastSize2 and
        // zeroes size2. Turning it off with size2 at 0 or below restores lastSize2 through
        // setDelayCount, which sets oneLine again from that size: lastSize2 24 gives size2 24 and
        // oneLine false.
        if(this.oneLine==value)return;
        zenbetro.settingsDirty=true;
        this.oneLine=value;
        if(value){
            if(this.size2>0){
                this.lastSize2=this.size2;
                this.size2=0;
            }
        } else if(this.size2<=0){
            this.setDelayCount(this.lastSize2);
        }
        // layoutVersion is bumped for every real change, whichever branch ran.
        zenbetro.layoutVersion++;
    }

    public final void setMainStep1(int paramInt) {
        this.mainStep1 = paramInt;
        zenbetro.settingsDirty = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setHideOnLockScreenOnly(boolean value) {
        // Returns early when unchanged; a change also requests a redraw and bumps layoutVersion.
        if(this.hideOnLockScreenOnly==value)return;
        zenbetro.settingsDirty=true;
        this.hideOnLockScreenOnly=value;
        zenbetro.redrawNeeded=true;
        ++zenbetro.layoutVersion;
    }

    public final void setSpacing(int value) {
        // Clamped like setMinRefresh: negatives become 0, with no upper bound.
        if(value<0)value=0;
        this.spacing=value;
        zenbetro.settingsDirty=true;
    }

    public final void setServiceEnabled(boolean value) {
        // No early return: each call marks dirty, raises OnLock_Service.refreshRequested and bumps
        // layoutVersion, even when onZenbeTro already holds the value.
        // ClockLayout.updateDisplayFlags runs last, after the field is written.
        this.onZenbeTro=value;
        zenbetro.settingsDirty=true;
        OnLock_Service.refreshRequested=true;
        ++zenbetro.layoutVersion;
        ClockLayout.updateDisplayFlags();
    }

    public final void setClockTitle(String value) {
        // Compared with equals, so an equal text held in a different String object also returns
        // early.
        if(this.titleText.equals(value))return;
        this.titleText=value;
        zenbetro.settingsDirty=true;
    }

    public final void setMonthsHidden(boolean value) {
        if(this.monthsHidden==value)return;
        zenbetro.settingsDirty=true;
        this.monthsHidden=value;
    }

    public final void setDeviceName(String value) {
        if(this.deviceName.equals(value))return;
        this.deviceName=value;
        zenbetro.settingsDirty=true;
    }

    public final void setAlwaysOnState(boolean value) {
        if(this.alwaysOnState==value)return;
        zenbetro.settingsDirty=true;
        this.alwaysOnState=value;
        ++zenbetro.layoutVersion;
    }

    public final void setWeekdayText(String value) {
        if(this.weekdayText.equals(value))return;
        this.weekdayText=value;
        zenbetro.settingsDirty=true;
    }

    public final void setWeekdaysHidden(boolean value) {
        // Unlike setMonthsHidden, this has no unchanged check, so every call marks the settings
        // dirty.
        zenbetro.settingsDirty=true;
        this.weekdaysHidden=value;
    }

    public final void setWeekText(String value) {
        if(this.weekText.equals(value))return;
        this.weekText=value;
        zenbetro.settingsDirty=true;
    }

    public final void setEntryMode(boolean value) {
        // Only a real change acts. Switching it on clears OnLock_Service.text; switching it off
        // leaves that text as it was.
        if(this.entryMode==value)return;
        this.entryMode=value;
        zenbetro.settingsDirty=true;
        if(value){
            OnLock_Service.text="";
        }
    }

    public final void setYearText(String value) {
        if(this.yearText.equals(value))return;
        this.yearText=value;
        zenbetro.settingsDirty=true;
    }

    public final void setEntryHidden(boolean paramBoolean)
    {
        // An unchanged value returns before anything is marked. Only while entryMode is on does
        // this touch the app list, keyed by OnLock_Service.text: false adds that text through
        // addEntry unless it is present, and true removes it. It edits zenbetro.settings rather
        // than this, so the two must be the same object for the list to follow the flag.
        if(entryHidden == paramBoolean)return;
        entryHidden = paramBoolean;
        if(entryMode){
            if(!paramBoolean){
                final int i=zenbetro.settings.entries.size();
                for(int j=0;j<i;++j)
                {
                    // Already listed: mark dirty and return, so addEntry is never handed a
                    // duplicate.
                    if(MiscUtils.objectEquals(zenbetro.settings.entries.get(j),OnLock_Service.text))
                    {
                        zenbetro.settingsDirty=true;
                        return;
                    }
                }
                // With text x.y not yet in entries, this appends it, itemListEdge gains "x.y;" and
                // entriesVersion moves; dirty is marked below.
                zenbetro.settings.addEntry(OnLock_Service.text);
            } else {
                final int i1=zenbetro.settings.entries.size();
                for(int j1=0;j1<i1;++j1){
                    if(MiscUtils.objectEquals(zenbetro.settings.entries.get(j1),OnLock_Service.text))
                    {
                        // removeEntry runs only after the scan finds the text, so an unlisted text
                        // changes nothing but the dirty flag.
                        zenbetro.settings.removeEntry(OnLock_Service.text);
                        break;
                    }
                }
            }
        }
        // Reached on every path except the already-listed return, which marks dirty itself, so
        // every real change ends with settingsDirty true.
        zenbetro.settingsDirty=true;
    }

    public final void replaceSecondaryLabel(String value) {
        // Writes without marking settingsDirty, so a save picks up the new label only when
        // something else marks a change.
        this.secondaryLabel = value;
    }

    public final void setFrameWidth(int paramInt) {
        this.frameWidth = paramInt;
        zenbetro.settingsDirty = true;
    }

    public final void setFrameOffset(int paramInt) {
        this.frameOffset = paramInt;
        zenbetro.settingsDirty = true;
    }

    public final void setTertiaryLabel(String paramString, int varNumberInt) {
        // Returns early only when both the label and the index are unchanged; a change to either
        // one writes both and marks dirty.
        if (this.tertiaryLabel.equals(paramString)) {
            if (this.tertiaryIndex == varNumberInt)
                return;
        }
        this.tertiaryIndex = varNumberInt;
        this.tertiaryLabel = paramString;
        zenbetro.settingsDirty = true;
    }

    public final void setScreenTimeout(int varNumberInt) {
        // Clamped to 0..120: 150 stores 120, -3 stores 0. layoutVersion is bumped and dirty is
        // marked even when the value is unchanged.
        if (varNumberInt > 120) {
            varNumberInt = 120;
        } else if (varNumberInt < 0) {
            varNumberInt = 0;
        }

        this.screenTimeout = varNumberInt;
        zenbetro.layoutVersion++;

        zenbetro.settingsDirty = true;
        // Reads zenbetro.settings rather than this, which matches the value just stored only when
        // this is that shared object. With a timeout above 0, and only when the service is alive
        // with a non-null instance, its controller updates the hands with false; a value of 0
        // skips the call.
        if (zenbetro.settings.screenTimeout > 0) {
            ClockLayout controller = OnLock_Service.controller;
            if (OnLock_Service.serviceAlive) {
                OnLock_Service instance = OnLock_Service.instance;
                if (instance != null) {
                    controller.updateHands(instance, false);
                }
            }
        }

    }

    public final void setIdleTimeout(int value) {
        // Same 0..120 clamp as setScreenTimeout, but without the layoutVersion bump or the service
        // call.
        if (value > 120) {
            value = 120;
        } else if (value < 0) {
            value = 0;
        }
        this.idleTimeout = value;
        zenbetro.settingsDirty = true;
    }

    public final void setNotificationIcon(int paramInt) {
        // Returns early when unchanged; a change also sets zenbetro.themeChanged and bumps
        // layoutVersion.
        if (this.notificationIcon == paramInt)
            return;
        this.notificationIcon = paramInt;
        zenbetro.settingsDirty = true;
        zenbetro.themeChanged = true;
        zenbetro.layoutVersion++;
    }

    public final void setSecondaryBlue(int paramInt) {
        // This setter and the nearby colour and position ones call ClockLayout.clearCaches on
        // every call, after marking dirty, whether or not the value changed.
        this.secondaryBlue = paramInt;
        zenbetro.settingsDirty = true;
        ClockLayout.clearCaches();
    }

    public final void setSpacingU(int paramInt) {
        // Writes dateX (m_nDATEX).
        this.dateX = paramInt;
        zenbetro.settingsDirty = true;
        ClockLayout.clearCaches();
    }

    public final void setSecondaryGreen(int paramInt) {
        this.secondaryGreen = paramInt;
        zenbetro.settingsDirty = true;
        ClockLayout.clearCaches();
    }

    public final void setPrimaryBlue(int paramInt) {
        this.primaryBlue = paramInt;
        zenbetro.settingsDirty = true;
        ClockLayout.clearCaches();
    }

    public final void setSpacingX(int paramInt) {
        // Writes dayX (m_nDAYX).
        this.dayX = paramInt;
        zenbetro.settingsDirty = true;
        ClockLayout.clearCaches();
    }

    public final void setPrimaryGreen(int paramInt) {
        this.primaryGreen = paramInt;
        zenbetro.settingsDirty = true;
        ClockLayout.clearCaches();
    }

    public final void setRefreshStep(int varValue) {
        // Negatives become 0, with no upper bound.
        if (varValue < 0)
            varValue = 0;
        refreshStep = varValue;
        zenbetro.settingsDirty = true;
    }

    /**
     * A locale's best pattern for a skeleton, or the fallback where the platform cannot give one
     * (the same patterns the reset in OptionDialogListener writes).
     */
    private static String bestPattern(String skeleton, String fallback) {
        try {
            return android.text.format.DateFormat.getBestDateTimePattern(java.util.Locale.getDefault(), skeleton);
        } catch (Exception | LinkageError e) {
            return fallback;
        }
    }

    /** Read back from settings.xml through here; the font itself is loaded where it is drawn. */
    public final void setCustomSystemFont(String value) {
        // Null is rejected before the write. settingsDirty is left as is, so loading through here
        // does not schedule a save.
        value.getClass();
        this.customSystemFont = value;
    }

    /**
     * Records the font a download was started for and the font style that shows it, marking the
     * settings changed only when either differs.
     */
    public final void setFontSource(String name, int style) {
        if (this.customFont.equals(name) && this.fontStyle == style)
            return;
        this.customFont = name;
        this.fontStyle = style;
        zenbetro.settingsDirty = true;
    }

    public final void setClockTheme(int value) {
        // No unchanged check here or in setSystemTheme; every call marks dirty.
        this.clockTheme = value;
        zenbetro.settingsDirty = true;
    }

    public final void setSystemTheme(int value) {
        this.systemTheme = value;
        zenbetro.settingsDirty = true;
    }

    /** Custom hand colours; the hand bitmaps are tinted again from the colour table. */
    public final void setCustomColors(boolean value) {
        this.onColorHands = value;
        zenbetro.settingsDirty = true;
        ClockLayout.clearCaches();
    }

    /** Custom dial colour; the dial bitmaps are tinted again from the colour table. */
    public final void setColorsUpdated(boolean value) {
        this.onColorDial = value;
        zenbetro.settingsDirty = true;
        ClockLayout.clearCaches();
    }

    public final void setHideStatusAll(boolean value) {
        this.hideStatusAll = value;
        zenbetro.settingsDirty = true;
    }

    /** The time offset in milliseconds added to the clock's time. */
    public final void setTimeout(int value) {
        this.timeAdjust = value;
        zenbetro.settingsDirty = true;
    }

    /** kind: 0 no sound, -2 the default sound, -1 the file at path. */
    public final void setRingtone(String path, int kind) {
        // Null paths are rejected before either field changes, so even kind 0 or -2 needs a
        // non-null path.
        path.getClass();
        this.batterySoundPath = path;
        this.batterySound = kind;
        zenbetro.settingsDirty = true;
    }

    public final void setAppDetectionEnabled(boolean value) {
        this.appFilterEnabled = value;
        zenbetro.settingsDirty = true;
    }

    public final void setBrightness(int value) {
        this.brightness = value;
        zenbetro.settingsDirty = true;
    }

    /** The foreground-app check locks and unlocks the clock here; nothing is saved for it. */
    public final void setLocked(boolean value) {
        this.locked = value;
    }

    public final void setLockMode(boolean value) {
        this.lockMode = value;
        zenbetro.settingsDirty = true;
    }

    public final void setDisplayMode(int value) {
        this.displayMode = value;
        zenbetro.settingsDirty = true;
    }

    public final void setServiceState(int value) {
        this.serviceState = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPrimaryMode(boolean value) {
        // Writes forceEnglish (m_bEnglish).
        this.forceEnglish = value;
        zenbetro.settingsDirty = true;
    }

    public final void setAnimated(boolean value) {
        this.animated = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPaused(boolean value) {
        this.optS2 = value;
        zenbetro.settingsDirty = true;
    }

    // The texts of the edit dialog, by editTarget 0 to 3; 2 is the text the service shows.

    public final void setPrimaryText(String value) {
        // No null check, and unlike setPrimaryLabel it leaves primaryIndex, layoutVersion and
        // labelCacheIndex as they are.
        this.primaryLabel = value;
        zenbetro.settingsDirty = true;
    }

    public final void setSecondaryText(String value) {
        // Unlike setSecondaryLabel, this accepts null and leaves secondaryIndex as it is.
        this.secondaryLabel = value;
        zenbetro.settingsDirty = true;
    }

    public final void setTertiaryText(String value) {
        // Writes customStatus (m_sCustomStatus), the text saved under that element.
        this.customStatus = value;
        zenbetro.settingsDirty = true;
    }

    public final void setQuaternaryText(String value) {
        // quaternaryLabel has no settings.xml element, so this text lasts only while the process
        // runs, even though dirty is marked.
        this.quaternaryLabel = value;
        zenbetro.settingsDirty = true;
    }

    // Positions in 0..200 of the screen. A setter marks the change itself; callers that write
    // a field directly set settingsDirty on their own.

    public final void setTimePosX1(int value) {
        // No range check: a value outside 0..200 is stored as given, and every position setter
        // below works the same way.
        this.timePosX1 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandTimePosX1(int value) {
        this.landTimePosX1 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setTimePosY1(int value) {
        this.timePosY1 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandTimePosY1(int value) {
        this.landTimePosY1 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setTimePosX2(int value) {
        this.timePosX2 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandTimePosX2(int value) {
        this.landTimePosX2 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setTimePosY2(int value) {
        this.timePosY2 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandTimePosY2(int value) {
        this.landTimePosY2 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPosXBattery(int value) {
        this.posXBattery = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandPosXBattery(int value) {
        this.landPosXBattery = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPosYBattery(int value) {
        this.posYBattery = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandPosYBattery(int value) {
        this.landPosYBattery = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPosXVolume(int value) {
        this.posXVolume = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandPosXVolume(int value) {
        this.landPosXVolume = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPosYVolume(int value) {
        this.posYVolume = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandPosYVolume(int value) {
        this.landPosYVolume = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPosXProgress(int value) {
        this.posXProgress = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandPosXProgress(int value) {
        this.landPosXProgress = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPosYProgress(int value) {
        this.posYProgress = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandPosYProgress(int value) {
        this.landPosYProgress = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPosXAnalog2(int value) {
        this.posXAnalog2 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandPosXAnalog2(int value) {
        this.landPosXAnalog2 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPosYAnalog2(int value) {
        this.posYAnalog2 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setLandPosYAnalog2(int value) {
        this.landPosYAnalog2 = value;
        zenbetro.settingsDirty = true;
    }

    public final void setAnalogPosX(int value) {
        this.analogPosX = value;
        zenbetro.settingsDirty = true;
    }

    public final void setAnalogPosY(int value) {
        this.analogPosY = value;
        zenbetro.settingsDirty = true;
    }

    public final void setVerticalShift(int value) {
        // Writes verticalOffset (m_nAllPosY).
        this.verticalOffset = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPositionX(int value) {
        // positionX, positionY and their Alt pair have no settings.xml element, so these setters
        // mark a change that the file does not keep.
        this.positionX = value;
        zenbetro.settingsDirty = true;
    }

    public final void setPositionY(int value) {
        this.positionY = value;
        zenbetro.settingsDirty = true;
    }

    public final void setAltPositionX(int value) {
        this.altPositionX = value;
        zenbetro.settingsDirty = true;
    }

    public final void setAltPositionY(int value) {
        this.altPositionY = value;
        zenbetro.settingsDirty = true;
    }

    // The other sliders of SeekBarListener.

    public final void setLimit(int value) {
        // As with the position setters, these store the slider value unclamped, and none of these
        // fields has an element in settings.xml.
        this.limit = value;
        zenbetro.settingsDirty = true;
    }

    public final void setAverage(int value) {
        this.average = value;
        zenbetro.settingsDirty = true;
    }

    public final void setShiftOffset(int value) {
        this.shiftOffset = value;
        zenbetro.settingsDirty = true;
    }

    public final void setFirstAdjustment(int value) {
        this.firstAdjustment = value;
        zenbetro.settingsDirty = true;
    }

    public final void setSecondAdjustment(int value) {
        this.secondAdjustment = value;
        zenbetro.settingsDirty = true;
    }

    public final void setChangeLimit(int value) {
        this.changeLimit = value;
        zenbetro.settingsDirty = true;
    }

    public final void setChangeAverage(int value) {
        this.changeAverage = value;
        zenbetro.settingsDirty = true;
    }

    public final void setFirstAngle(int value) {
        this.firstAngle = value;
        zenbetro.settingsDirty = true;
    }

    public final void setSecondAngle(int value) {
        this.secondAngle = value;
        zenbetro.settingsDirty = true;
    }

    public final void setProximityThreshold(int value) {
        this.proximityThreshold = value;
        zenbetro.settingsDirty = true;
    }

    public final void setFallbackThreshold(int value) {
        this.fallbackThreshold = value;
        zenbetro.settingsDirty = true;
    }
}
