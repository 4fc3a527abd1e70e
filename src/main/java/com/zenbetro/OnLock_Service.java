/*
 * Runs the floating clock as a foreground Android service and holds, in static fields, the state
 * that the clock's windows, receivers and helpers share across the process. The system calls
 * onCreate first, which marks the service alive and publishes it in instance. onStartCommand then
 * creates a quiet notification channel, promotes the service to the foreground and posts the real
 * start-up work to the main thread. onDestroy takes everything down in order: it flushes pending
 * window moves, saves settings, unregisters receivers and removes the overlays. If the settings'
 * onZenbeTro flag is set, onDestroy also arranges a broadcast to AlarmReceiver 30 seconds later.
 * The nested switchButtonListener turns "okopenthedoor" broadcasts into widget clicks,
 * volume-panel presses or a show/hide toggle.
 */
package com.zenbetro;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ClockHelper;
import unnamed.ClockItem;
import unnamed.ClockSettings;
import unnamed.ClockView;
import unnamed.GlyphCacheEntry;
import unnamed.ListenerSlot;
import unnamed.BackgroundTask;
import unnamed.DelayedRunnable2;
import unnamed.NotificationHelper;
import unnamed.SensorEventHandler;
import unnamed.ChannelSupport;
import unnamed.NotificationBuilder;
import unnamed.StateReceiver;
import unnamed.ForegroundStarter;
import unnamed.ReceiverRegistration;
import unnamed.ServiceStartRunnable;

/**
 * Every field is static, so its value belongs to the process rather than to one service object: it
 * outlives onDestroy and is seen by the next instance the system creates, by the nested receiver
 * and by any other class in the app.
 */
public final class OnLock_Service extends Service {
    public static boolean screenOn;
    public static Bitmap backgroundBitmap;
    public static int screenWidth;
    public static long lastUpdateTime;
    public static boolean isCharging;
    public static Bitmap faceBitmap;
    public static int screenHeight;
    public static boolean locked;
    public static Bitmap whiteDialBitmap;
    public static int clockWidth;
    public static int clockHeight;
    /**
     * Current hidden state of the clock; case 4 of switchButtonListener asks the controller to set
     * the opposite value.
     */
    public static boolean hidden;
    public static Bitmap hourHandBitmap;
    public static float centerX;
    public static int clockX;
    public static long startTime;
    public static Bitmap minuteHandBitmap;
    public static float centerY;
    public static int clockY;
    public static ClockItem hourItem;
    public static Bitmap secondHandBitmap;
    public static float radius;
    public static int textColor;
    public static ClockItem minuteItem;
    public static Bitmap centerBitmap;
    public static float clockScale;
    public static int backgroundColor;
    public static ClockView backgroundView;
    public static Bitmap shadowBitmap;
    public static float textSize;
    public static int accentColor;
    public static ClockView faceView;
    public static Bitmap dateBitmap;
    public static float dateTextSize;
    public static int shadowColor;
    public static ClockView dateView;
    public static Bitmap dayBitmap;
    public static float hourAngle;
    public static int hourColor;
    public static ClockView timeWindow;
    public static Bitmap monthBitmap;
    public static float minuteAngle;
    public static int minuteColor;
    public static ClockView batteryView;
    public static Bitmap weekdayBitmap;
    public static float secondAngle;
    public static BackgroundTask backgroundTask;
    public static ClockView alarmView;
    public static Bitmap batteryBitmap;
    public static float clockDragX;
    public static ImageView iconView;
    public static Bitmap chargingBitmap;
    public static float clockDragY;
    public static SensorEventHandler motionListener;
    public static ClockView dialWindow;
    public static Bitmap alarmBitmap;
    public static float moveX;
    public static long lastDrawTime;
    public static ClockView previewView;
    public static Bitmap weatherBitmap;
    public static float moveY;
    public static boolean proximityNear;
    public static long lastTouchTime;
    public static Bitmap iconBitmap;
    public static float touchX;
    public static boolean pocketMode;
    public static Handler handler;
    public static Bitmap overlayBitmap;
    public static float touchY;
    public static Vibrator vibrator;
    public static Bitmap maskBitmap;
    public static float startX;
    public static ClockItem secondItem;
    public static Bitmap frameBitmap;
    public static float startY;
    public static ClockItem dateItem;
    public static Bitmap digitBitmap;
    public static float lastX;
    public static ClockItem dayItem;
    public static Bitmap colonBitmap;
    public static float lastY;
    public static SimpleDateFormat dateFormat;
    public static ClockItem monthItem;
    public static Bitmap amPmBitmap;
    public static float velocityX;
    public static Locale locale;
    public static ClockItem weekdayItem;
    public static Bitmap notificationBitmap;
    public static int secondColor;
    public static int dateColor;
    public static ClockItem batteryItem;
    public static Bitmap lockBitmap;
    public static long batteryPercentLevel = -1;
    public static boolean timeFormat24;
    public static ClockItem alarmItem;
    public static Bitmap previewBitmap;
    public static float velocityY;
    public static ClockItem weatherItem;
    public static Bitmap bufferBitmap;
    public static float alpha;
    public static long lastBatteryTime;
    public static ClockItem notificationItem;
    public static float dimAlpha;
    public static float density;
    public static long lastWeatherTime;
    public static ClockItem amPmItem;
    public static float rotationAngle;
    public static float shadowRadius;
    public static ClockItem colonItem;
    public static float shadowDx;
    public static float shadowDy;
    public static long lastMoveTime;
    public static float lightLevel;
    public static boolean overlayShown;
    public static Handler drawHandler;
    public static float proximityDistance;
    public static RemoteViews remoteViews;
    public static boolean widgetVisible;
    public static long lastTickTime;
    public static float accelX;
    /**
     * Assigned on each onStartCommand on Android 8.0 and later; it stays null on older releases,
     * where no channel is needed.
     */
    public static NotificationManager notificationManager;
    /**
     * True from onCreate until the last step of onDestroy's teardown, so it reads false only after
     * receivers and overlays are gone.
     */
    public static boolean serviceAlive;
    public static long lastScreenOnTime;
    public static float accelY;
    /**
     * Set in onCreate and never cleared here, so after onDestroy it still points at the destroyed
     * service until a new one replaces it; onDestroy and case 4 both read it.
     */
    public static OnLock_Service instance;
    public static float accelZ;
    public static long lastScreenOffTime;
    public static float batteryPercent;
    public static int batteryColor;
    public static boolean sensorRegistered;
    /**
     * Cleared together with lastVolumePressTime when a volume double press is recognised.
     */
    public static long lastActionTime;
    public static float strokeWidth;
    public static int fontSize;
    public static boolean needsRefresh;
    public static float hourLength;
    public static int dateFontSize;
    public static SensorManager sensorManager;
    public static float minuteLength;
    public static int orientation;
    public static boolean paused;
    public static boolean moving;
    public static int rotation;
    public static float secondLength;
    /**
     * Holds the StateReceiver that onDestroy unregisters through instance; its receiver field may
     * be null, in which case nothing is unregistered.
     */
    public static ReceiverRegistration receiverHolder;
    public static boolean dimmed;
    public static int displayState;
    public static float letterSpacing;
    public static long lastAlarmTime;
    public static int brightness;
    public static long lastSensorTime;
    public static int currentHour;
    public static int currentMinute;
    public static int currentSecond;
    public static String lastText = "";
    public static int currentDay;
    public static int currentMonth;
    public static short tickDelay = 200;
    public static boolean soundLoaded;
    public static int currentYear;
    /**
     * Time of the last single volume press that could start a double press, or 0 after a double
     * press has been completed. For example, presses at 1000 ms and 1400 ms are 400 ms apart,
     * under the 500 ms limit, so they count as a double press and the field is reset to 0. A third
     * press at 1600 ms then computes 1600 - 0, which is well over 500, so it starts a new pair.
     */
    public static long lastVolumePressTime;
    /**
     * Unregistered and set to null in onDestroy, so a second teardown skips it.
     */
    public static OnLock_BroadcastReceiver broadcastReceiver;
    public static int weekday;
    public static long lastSpeakTime;
    public static int alarmHour;
    public static SoundPool soundPool;
    public static int alarmMinute;
    public static boolean vibrating;
    public static int notificationCount;
    public static int missedCalls;
    public static int unreadMessages;
    public static boolean touched;
    public static int frameCount;
    public static int frameIndex;
    public static int animationStep;
    public static int lastWidgetId;
    public static long lastVibrateTime;
    /**
     * The one ClockLayout object shared by the process; switchButtonListener's case 4 goes through
     * it, while the rest of this class calls ClockLayout's static methods.
     */
    public static final ClockLayout controller = new ClockLayout();
    public static final Rect clockRect = new Rect();
    public static final Rect dateRect = new Rect();
    public static final Rect batteryRect = new Rect();
    public static final Rect screenRect = new Rect();
    public static final ArrayList viewList = new ArrayList<>();
    public static final ArrayList itemList = new ArrayList<>();
    public static final DelayedRunnable2 drawTask = new DelayedRunnable2((byte) 2);
    public static boolean firstStart = true;
    /**
     * Set to true in onCreate; it starts as true when the class loads, so it is true even before
     * the first service is created.
     */
    public static final AtomicBoolean running = new AtomicBoolean(true);
    public static long updateInterval = 100L;
    public static long animationInterval = 25L;
    public static float scale = 1.0F;
    public static int selectedStyle = -1;
    public static int selectedColor = -1;
    public static int selectedFont = -1;
    /**
     * Final, so it is assigned exactly once, in the static initializer below.
     */
    public static final byte configVersion;
    public static boolean autoMove;
    public static int lastHour;
    public static int lastMinute;
    public static int lastDay;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    public static final Handler mainHandler;
    public static BackgroundTask updateTask;
    public static String currentText;
    public static final ArrayList pendingList;
    public static int defaultWindowFlags;
    public static int alternateWindowFlags;
    public static int focusOverlayFlags;
    public static final HashMap cacheMap;
    public static final Random random;
    public static final Calendar calendar;
    public static final Calendar secondCalendar;
    public static boolean firstDraw;

    // Window slots of the floating clock: H time, I date, J battery, K volume, L progress bar,
    // O analog dial, P second dial. shadeView is the full-screen lock shade.
    public static ClockView dateWindow;
    public static ClockView batteryWindow;
    public static ClockView volumeWindow;
    public static ClockView progressWindow;
    public static ClockView secondDialWindow;
    public static ClockView shadeView;
    public static ImageView previewImage;
    // Hand layers: the hand and outline items of the first dial, then those of the second one
    // (named ...2), the on/off and colour buttons, the close marks and the screen-edge strip.
    public static ClockItem hourHandItem;
    public static ClockItem minuteHandItem;
    public static ClockItem hourHandItem2;
    public static ClockItem minuteHandItem2;
    public static ClockItem hourOutlineItem;
    public static ClockItem minuteOutlineItem;
    public static ClockItem hourOutlineItem2;
    public static ClockItem minuteOutlineItem2;
    public static ClockItem onOffButton;
    public static ClockItem colorButton;
    public static ClockItem closeItem;
    public static ClockItem crossItem;
    public static ClockItem edgeClockItem;
    public static ClockItem firstHint;
    public static ClockItem secondHint;
    public static final ArrayList<GlyphCacheEntry> glyphCache = new ArrayList<>();
    public static final ArrayList<ListenerSlot> listenerSlots = new ArrayList<>();
    public static int cachedState = -1;
    public static boolean refreshing;
    public static boolean largeFont;
    public static SimpleDateFormat dateFormatCache;
    public static Locale dateFormatLocale;
    public static String label = "";
    public static String text = "";
    public static Bitmap whiteDialIndexBitmap;
    public static Bitmap blackDialBitmap;
    public static Bitmap blackDialIndexBitmap;
    public static Bitmap scaledHourHandBitmap;
    public static Bitmap scaledMinuteHandBitmap;
    public static Bitmap scaledSecondHandBitmap;
    public static Bitmap dateBoxBitmap;
    public static Bitmap dayBoxBitmap;
    public static Bitmap battery1Icon;
    public static Bitmap battery2Icon;
    public static Bitmap battery3Icon;
    public static Bitmap battery4Icon;
    public static Bitmap battery5Icon;
    public static Bitmap battery6Icon;
    public static Bitmap batteryChargeIcon;
    public static Bitmap volumeOnIcon;
    public static Bitmap volumeOn1Icon;
    public static Bitmap volumeOn2Icon;
    public static Bitmap volumeOffIcon;
    public static Bitmap progressClockIcon;
    public static Bitmap progressClockBgIcon;
    public static Bitmap scaledProgressClockIcon;
    public static Bitmap scaledProgressClockBgIcon;
    public static Bitmap sizeLimitBitmap;
    public static final Rect batteryIconSrc = new Rect();
    public static final Rect batteryIconDst = new Rect();
    public static final Rect volumeIconSrc = new Rect();
    public static final Rect volumeIconDst = new Rect();
    /** Battery temperature in tenths of a degree Celsius, as BATTERY_CHANGED reports it. */
    public static long batteryTemperature;
    /** -1 forces the next tick to redraw; otherwise the second of the last full redraw. */
    public static int lastDrawnSecond = -1;
    public static int volumePercent;
    public static int chargeSoundId = -1;
    public static int chargeStreamId;
    public static final DelayedRunnable2 chargeSoundRunnable = new DelayedRunnable2((byte) 1);
    public static final DelayedRunnable2 hideRunnable = new DelayedRunnable2((byte) 3);
    public static float acceleration;
    public static float accelerationCurrent;
    public static float accelerationLast;
    // Clock time: displayTime is the wall clock plus the settings' time offset.
    public static long displayTime;
    public static boolean timeInitialized;
    public static int lastDate;
    public static boolean hourChanged;
    public static boolean inLandscape;
    public static boolean keyguardLocked;
    public static boolean lockscreenMode;
    public static boolean lockScreenActive;
    public static boolean lockScreenShown;
    public static boolean unlockPending;
    public static boolean userUnlocked;
    public static boolean waitForUnlock;
    public static boolean unlocked;
    // Views hosted in the fullscreen activity's lockLayout instead of separate windows.
    public static boolean embedded;
    public static boolean embeddedVisible;
    public static boolean pixelShiftActive;
    public static boolean hideDial;
    public static boolean suppressed;
    public static boolean deferDisplay;
    public static boolean deferOverride;
    public static boolean pendingReset;
    public static boolean pendingHide;
    public static boolean flagP2;
    public static boolean fullscreenStarted;
    public static boolean serviceRestarted;
    public static boolean serviceRevived;
    public static boolean showFullscreen;
    public static boolean fullscreenRequested;
    public static boolean notOnHome;
    public static boolean notOnHomeClock;
    public static boolean dimRequested;
    public static boolean forceUpdate;
    public static boolean refreshRequested;
    public static boolean refreshPending;
    public static boolean useLongInterval;
    public static int lastDialState;
    public static int tickCount;
    public static int visibilityChanges;
    public static int changeCount;
    public static int lastChangeCount;
    public static int refreshCount;
    public static int lockUpdateCount;
    public static int dismissCount;
    public static int hideSetting;
    public static int currentStateFirst;
    public static int currentStateSecond;
    public static int targetStateFirst;
    public static int targetStateSecond;
    public static int overlayRequestId;
    public static int overlayHandledId;
    public static int batteryRequestId;
    public static int batteryHandledId;
    public static int permissionRequestId;
    public static int permissionHandledId;
    public static int homeRequestId;
    public static int homeHandledId;
    public static int homeClockRequestId;
    public static int homeClockHandledId;
    public static int exactAlarmRequestId;
    public static int exactAlarmHandledId;
    public static int alarmRequestId;
    public static int alarmHandledId;
    public static long hideRequestTime;
    public static long lastHideTime;
    public static long lastHideBroadcastTime;
    public static long hideUntil;
    public static long shownAt;
    public static long autoHideTime;
    public static long timeStampA2;
    public static long hiddenAt;
    /** Non-zero while the slot windows are held hidden; the tick shows them 500 ms later. */
    public static long restoreTime;
    public static long suspendTime;
    public static long pauseTime;
    public static long resumeTime;
    public static long resetTime;
    public static long modeResetTime;
    public static long edgeTouchTime;
    public static long lastForegroundCheck;
    public static long lastFullscreenLaunch;
    public static long lastRefreshTime;
    public static long proximityTime;
    public static long proximityStart;
    // Touch and drag state shared by the overlay touch handlers; only one gesture runs at a time.
    public static long pressTime;
    public static long releaseTime;
    public static long lastTapTime;
    public static long holdStartTime;
    /** Moves closer together than this many milliseconds are dropped. */
    public static long moveThrottleMs = 16L;
    public static boolean pressAnimated;
    public static boolean dragStartPending;
    public static boolean dragIdle;
    public static boolean doubleTapPending;
    public static float touchDownX;
    public static float touchDownY;
    // Pending drags in pixels, added to the windows until applyPendingMove stores them.
    public static float buttonsDragX;
    public static float buttonsDragY;
    public static float timeDragX;
    public static float timeDragY;
    public static float dateDragX;
    public static float dateDragY;
    public static float batteryDragX;
    public static float batteryDragY;
    public static float volumeDragX;
    public static float volumeDragY;
    public static float progressDragX;
    public static float progressDragY;
    public static float dragUnitsX;
    public static float dragUnitsY;
    // Placement in pixels from the screen's top-left corner, computed from the settings.
    public static int dialPixelX;
    public static int dialPixelY;
    public static int secondDialPixelX;
    public static int secondDialPixelY;
    public static int buttonsPixelX;
    public static int buttonsPixelY;
    public static int scaledBoundsX;
    public static int scaledBoundsY;
    public static int manualBoundsX;
    public static int manualBoundsY;
    public static int timePixelX;
    public static int timePixelY;
    public static int datePixelX;
    public static int datePixelY;
    public static int batteryPixelX;
    public static int batteryPixelY;
    public static int volumePixelX;
    public static int volumePixelY;
    public static int progressPixelX;
    public static int progressPixelY;
    // Window centres as offsets from the screen centre, as last given to the window manager.
    public static int timeWindowX;
    public static int timeWindowY;
    public static int dateWindowX;
    public static int dateWindowY;
    public static int batteryWindowX;
    public static int batteryWindowY;
    public static int volumeWindowX;
    public static int volumeWindowY;
    public static int progressWindowX;
    public static int progressWindowY;
    public static int buttonsWindowX;
    public static int buttonsWindowY;
    public static int secondDialHandsX;
    public static int secondDialHandsY;

    static {
        configVersion = 33;
        autoMove = true;
        lastHour = -1;
        lastMinute = -1;
        lastDay = -1;
        mainHandler = new Handler(Looper.getMainLooper());
        updateTask = new BackgroundTask((byte) 3);
        currentText = "";
        pendingList = new ArrayList<>();
        defaultWindowFlags = 131336;
        alternateWindowFlags = 394024;
        focusOverlayFlags = 131864;
        cacheMap = new HashMap<>();
        random = new Random();
        calendar = Calendar.getInstance();
        secondCalendar = Calendar.getInstance();
        firstDraw = true;
    }

    /**
     * Returning null means clients cannot bind to this service; it only runs through startService
     * or startForegroundService.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        // Sets these flags before super.onCreate, so other code sees the service as alive as early
        // as possible.
        serviceAlive = true;
        running.set(true);
        super.onCreate();
        instance = this;
        // Sets the widget provider's needsRedraw flag each time a new service object is created.
        ClockWidgetProvider.needsRedraw = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        {
            // Called before saveSettings, so anything it stores is in place when the settings file
            // is written.
            ClockLayout.applyPendingMove(true);
            int requestCode = AlarmReceiver.defaultRequestCode;
            NotificationHelper.updateNotification(this, false);
            String saveDirectory = getApplicationContext().getFilesDir().toString();
            // Writes "settings.xml" into the app's private files directory, the path returned by
            // getFilesDir.
            ClockHelper.saveSettings(saveDirectory, "settings.xml", false);
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the empty catch lets teardown go on to remove the sound and overlays
            // regardless.
            try {
                if (broadcastReceiver != null) {
                    unregisterReceiver(broadcastReceiver);
                    broadcastReceiver = null;
                }
            } catch (Exception e) {
            }
            // Cancels the pending update and releases the sound before the overlays are removed
            // with both flags set.
            ClockLayout.cancelPendingUpdate();
            ClockLayout.releaseSound();
            ClockLayout.removeOverlays(true, true);
            if (receiverHolder != null) {
                try {
                    StateReceiver receiver = (StateReceiver) receiverHolder.receiver;
                    // Uses the instance captured in onCreate; the service is still registered as
                    // the receiver's owner at this point.
                    if (receiver != null && instance != null) {
                        instance.unregisterReceiver(receiver);
                    }
                } catch (Exception e) {
                }
            }
            // Cleared only after every step above has run, including the ones whose failures were
            // swallowed.
            serviceAlive = false;
        }
        {
            int requestCode = AlarmReceiver.defaultRequestCode;
            // Reloads the settings from storage, so the check below uses the stored value rather
            // than whatever was in memory.
            ClockHelper.loadSettings(this);
            // Schedule a restart of the service 30 seconds from now
            if (zenbetro.settings.onZenbeTro) {
                // The whole scheduling step is wrapped in a catch, so a failure here cannot make
                // onDestroy throw.
                try {
                    Intent intent = new Intent(this, AlarmReceiver.class);
                    intent.setAction("com.zenbetro.revibeservice2");
                    int itemId = 584;
                    // FLAG_UPDATE_CURRENT reuses any existing broadcast with the same request code
                    // 584 and intent, so repeated destroys leave a single pending alarm whose
                    // extras are refreshed. FLAG_IMMUTABLE is required on Android 12 and later.
                    int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, itemId, intent, flags);
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    PendingIntent alarmIntent = PendingIntent.getBroadcast(this, itemId, intent, flags);
                    // For a destroy at wall-clock time t, the alarm is due at t + 30000 ms.
                    // RTC_WAKEUP measures from the epoch and wakes the device if it is asleep.
                    long timeStamp = System.currentTimeMillis() + 30000L;
                    // Uses setExact only when exact alarms are allowed; otherwise it falls back to
                    // set, which the system may deliver later than the requested time to batch it
                    // with other alarms.
                    if (ClockHelper.canScheduleExactAlarms(this)) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeStamp, alarmIntent);
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, timeStamp, alarmIntent);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        {
            try {
                // Notification channels exist only from Android 8.0 on; on older releases this
                // whole block is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    String name = ClockHelper.getStringResourceByName(this, "app_name");
                    ChannelSupport.prepare();
                    String channelId = "noti_channel_v2_20000000";
                    // IMPORTANCE_LOW together with no badge, no sound and no vibration keeps the
                    // persistent notification silent. Creating a channel whose ID already exists
                    // does not reset the user's choices, so doing this on every start is harmless.
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.setSound(null, null);
                    notificationChannel.enableVibration(false);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
            } catch (Exception e) {
            }
            // Used both as the suffix of the channel ID, which gives "noti_channel_v2_20000000" to
            // match the channel created above, and as the notification ID passed to
            // startForeground.
            int channelInitialSeed = 20000000;
            String channelPrefix = "noti_channel_v2_";
            NotificationBuilder builder = new NotificationBuilder(this, channelPrefix + channelInitialSeed);
            builder.contentTitle = NotificationBuilder.limitLength(ClockHelper.getStringResourceByName(this, "app_name"));
            builder.notification.icon = R.mipmap.ic_launcher;
            builder.contentText = NotificationBuilder.limitLength("run");
            // A priority of -1 is the low priority that Android releases before 8.0 use in place
            // of channel importance.
            builder.priority = -1;
            Notification notification = builder.build();
            // On Android 14 and later the start goes through ForegroundStarter; on earlier
            // releases it goes straight to startForeground. Any failure is swallowed, which leaves
            // the service running without foreground status.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ForegroundStarter.start(this, notification);
                } else {
                    startForeground(channelInitialSeed, notification);
                }
            } catch (Exception e) {
            }
            // Posting to the main looper lets onStartCommand return before ServiceStartRunnable
            // runs with this start's intent and the code 3.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ServiceStartRunnable(this, intent, (byte) 3));
            // START_STICKY makes the system recreate the service after it kills the process; the
            // new onStartCommand then gets a null intent, which is passed on to
            // ServiceStartRunnable like any other.
            return START_STICKY;
        }
    }

    /**
     * Reacts to broadcasts whose action starts with "okopenthedoor", choosing the behaviour from
     * the int extra nType. A missing action or missing extras throws, and the catch below swallows
     * it, so nothing happens.
     */
    public static final class switchButtonListener extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null) {
                try {
                    String intentAction = intent.getAction();
                    if (intentAction.startsWith("okopenthedoor")) {
                        BaseBundle Extra = intent.getExtras();
                        // A missing nType counts as 0. Only the values 2, 0 and 4 are handled; any
                        // other value does nothing.
                        int type = Extra.getInt("nType", 0);
                        switch (type) {
                            case 2: {
                                // Takes the widget ID from the action suffix; for example, the
                                // action "okopenthedoor17" gives widget 17. A suffix that is not a
                                // number throws NumberFormatException, and the catch below ends
                                // the handling before any activity starts.
                                int widgetId = Integer.parseInt(intentAction.substring("okopenthedoor".length()));
                                Intent intent_ = new Intent();
                                {
                                    intent_.setClass(context, zenbetro.class);
                                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                                    // receiver's context. SINGLE_TOP together with CLEAR_TOP
                                    // brings an existing instance of the activity forward instead
                                    // of stacking a new one.
                                    int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
                                    intent_.addFlags(flags);
                                    intent_.putExtra("Uniqid", "ClickWidget");
                                    intent_.putExtra("appWidgetId", widgetId);
                                    // Passes every widget ID the provider currently has, along
                                    // with the one that was clicked.
                                    int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ClockWidgetProvider.class));
                                    intent_.putExtra("appWidgetIds", appWidgetIds);
                                    intent_.putExtra("bButton", true);
                                }
                                context.startActivity(intent_);
                                // Asks the system to collapse the notification shade and any
                                // system dialogs that would otherwise cover the activity being
                                // opened.
                                String actionCloseSystemDialogs = "android.intent.action.CLOSE_SYSTEM_DIALOGS";
                                context.sendBroadcast(new Intent(actionCloseSystemDialogs));
                                break;
                            }
                            case 0: {
                                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                                // ADJUST_SAME combined with FLAG_SHOW_UI shows the volume panel
                                // for the clock's stream without changing the volume level.
                                audioManager.adjustStreamVolume(ClockLayout.getVolumeStream(), AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                                ClockSettings Settings = zenbetro.settings;
                                // When neither double-press option is on, press times are not
                                // recorded, so every press only shows the panel.
                                if (Settings.doubleClick || Settings.doubleClickClose) {
                                    if (System.currentTimeMillis() - lastVolumePressTime < 500) {
                                        lastVolumePressTime = 0L;
                                        lastActionTime = 0L;
                                        // On a double press with doubleClick set, the panel
                                        // request is simply issued a second time.
                                        if (Settings.doubleClick) {
                                            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                                            audioManager.adjustStreamVolume(ClockLayout.getVolumeStream(), AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                                        }
                                        if (Settings.doubleClickClose) {
                                            // Flips hideStatusAll in the settings and then applies
                                            // the new value to the views.
                                            Settings.setHideStatusAll(!Settings.hideStatusAll);
                                            ClockLayout.updateViewVisibility(Settings.hideStatusAll, true);
                                        }
                                    } else {
                                        lastVolumePressTime = System.currentTimeMillis();
                                    }
                                }
                                break;
                            }
                            case 4: {
                                // Passes the service object published by onCreate and the opposite
                                // of the current hidden flag.
                                controller.setStatusHidden(instance, !hidden);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
