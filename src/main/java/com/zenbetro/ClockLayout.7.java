package com.zenbetro;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.view.WindowManager;
import android.widget.RemoteViews;
import java.util.Calendar;
import java.util.Objects;

import unnamed.BitmapLoader;
import unnamed.ClockHelper;
import unnamed.ForegroundHelper;
import unnamed.NotificationBuilder;
import unnamed.NotificationSupport;

/**
 * Static helpers that manage the overlay views, the persistent notification and the clock
 * position. All state lives in static fields of OnLock_Service and zenbetro.
 */
public final class ClockLayout {

    // for removing overlays
    public static void removeOverlays(boolean fullScreenMode, boolean enabled) {
        if (fullScreenMode) {
            if (OnLock_Service.fullscreenActive) {
                if (CZenbetroFullscreen.lockLayout != null) {
                    CZenbetroFullscreen.lockLayout.removeAllViews();
                }
            }

            // Each view is removed in its own try block, so a failure on one view does not leave
            // the ones after it attached. The catch clears the holder only when enabled is true.
            // That drops a holder even when removeView throws, for example when
            // OnLock_Service.instance is null or the view is no longer attached.
            try {
                if (OnLock_Service.holderV != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderV.view);

                    // When enabled is false, the view is detached but the holder keeps its
                    // reference. Code that re-adds the same views depends on this, so clear the
                    // reference only under enabled.
                    if (enabled) {
                        OnLock_Service.holderV = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderV = null;
                }
            }

            try {
                if (OnLock_Service.holderW != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderW.view);

                    if (enabled) {
                        OnLock_Service.holderW = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderW = null;
                }
            }

            try {
                if (OnLock_Service.holderY != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderY.view);

                    if (enabled) {
                        OnLock_Service.holderY = null;
                    }

                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderY = null;
                }
            }

            try {
                if (OnLock_Service.holderA0 != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderA0.view);
                    if (enabled) {
                        OnLock_Service.holderA0 = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderA0 = null;
                }
            }

            // Holders F and G are left attached when keepSideOverlays is set. The other holders
            // and slots are removed regardless of that setting.
            if (!zenbetro.settings.keepSideOverlays) {
                try {
                    if (OnLock_Service.holderF != null) {
                        Object systemService = OnLock_Service.instance.getSystemService("window");
                        Objects.requireNonNull(systemService);
                        ((WindowManager) systemService).removeView(OnLock_Service.holderF.view);
                        if (enabled) {
                            OnLock_Service.holderF = null;
                        }
                    }
                } catch (Exception e) {
                    if (enabled) {
                        OnLock_Service.holderF = null;
                    }
                }

                try {
                    if (OnLock_Service.holderG != null) {
                        Object systemService = OnLock_Service.instance.getSystemService("window");
                        Objects.requireNonNull(systemService);
                        ((WindowManager) systemService).removeView(OnLock_Service.holderG.view);
                        if (enabled) {
                            OnLock_Service.holderG = null;
                        }
                    }
                } catch (Exception e) {
                    if (enabled) {
                        OnLock_Service.holderG = null;
                    }
                }

            }

            try {
                if (OnLock_Service.holderC0 != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderC0.view);
                    if (enabled) {
                        OnLock_Service.holderC0 = null;
                    }
                }

            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderC0 = null;
                }
            }


            try {
                if (OnLock_Service.holderU != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderU.view);
                    if (enabled) {
                        OnLock_Service.holderU = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderU = null;
                }
            }

            try {
                if (OnLock_Service.holderT != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderT.view);
                    if (enabled) {
                        OnLock_Service.holderT = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderT = null;
                }
            }

            try {
                if (OnLock_Service.holderX != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderX.view);
                    if (enabled) {
                        OnLock_Service.holderX = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderX = null;
                }
            }

            try {
                if (OnLock_Service.holderZ != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderZ.view);
                    if (enabled) {
                        OnLock_Service.holderZ = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderZ = null;
                }
            }

            try {
                if (OnLock_Service.holderB0 != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderB0.view);
                    if (enabled) {
                        OnLock_Service.holderB0 = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderB0 = null;
                }
            }

            try {
                if (OnLock_Service.holderD0 != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.holderD0.view);
                    if (enabled) {
                        OnLock_Service.holderD0 = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.holderD0 = null;
                }
            }

            try {
                if (OnLock_Service.slotM != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.slotM);
                    if (enabled) {
                        // previewImage is cleared together with slotM so that neither is left
                        // pointing at a detached view.
                        OnLock_Service.slotM = null;
                        OnLock_Service.previewImage = null;
                    }
                }

            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.slotM = null;
                    OnLock_Service.previewImage = null;
                }
            }

            try {
                if (OnLock_Service.slotH != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.slotH);
                    if (enabled) {
                        OnLock_Service.slotH = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.slotH = null;
                }
            }

            try {
                if (OnLock_Service.slotI != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.slotI);
                    if (enabled) {
                        OnLock_Service.slotI = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.slotI = null;
                }
            }

            try {
                if (OnLock_Service.slotJ != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.slotJ);
                    if (enabled) {
                        OnLock_Service.slotJ = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.slotJ = null;
                }
            }

            try {
                if (OnLock_Service.slotK != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.slotK);
                    if (enabled) {
                        OnLock_Service.slotK = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.slotK = null;
                }
            }

            try {
                if (OnLock_Service.slotL != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.slotL);
                    if (enabled) {
                        OnLock_Service.slotL = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.slotL = null;
                }
            }

            try {
                if (OnLock_Service.slotO != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.slotO);
                    if (enabled) {
                        OnLock_Service.slotO = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.slotO = null;
                }
            }

            try {
                if (OnLock_Service.slotP != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.slotP);
                    if (enabled) {
                        OnLock_Service.slotP = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.slotP = null;
                }
            }

        }


        // The caches are cleared whenever enabled is true, even when fullScreenMode is false and
        // no view was removed.
        if (enabled) {
            clearCaches();
        }
    }

    // update the notification of this service, which indicates that it is running in the background
    public static void updateNotification(Context context) {

        // Any failure while creating the channel is swallowed, and the notification is still built
        // below.
        try {
            NotificationManager notificationManager;
            if (Build.VERSION.SDK_INT >= 26) {
                Object systemService = context.getSystemService("notification");
                Objects.requireNonNull(systemService);
                notificationManager = (NotificationManager) systemService;
                OnLock_Service.notificationManager = notificationManager;
                String appname = ClockHelper.getStringResourceByName(context, "app_name");
                NotificationSupport.prepare();
                // Importance 2 is NotificationManager.IMPORTANCE_LOW, so the notification shows
                // without sound. The channel id must match the one passed to NotificationBuilder
                // below, or the notification is posted to a channel that does not exist. Creating
                // a channel that already exists with the same id updates its name and leaves the
                // user's settings alone.
                NotificationChannel notificationChannel = new NotificationChannel("noti_channel_v2_20000000", appname, 2);
                notificationChannel.setShowBadge(false);
                notificationChannel.setSound(null, null);
                notificationChannel.enableVibration(false);
                NotificationManager notificationManager2 = OnLock_Service.notificationManager;
                if (notificationManager2 != null) {
                    notificationManager2.createNotificationChannel(notificationChannel);
                }
            }

        } catch (Exception e) {
        }

        // Every exception here is swallowed. If OnLock_Service.instance is null, the
        // requireNonNull checks throw and no notification is posted.
        try {
            Intent launchIntent = new Intent(context, zenbetro.class);
            launchIntent.putExtra("updateNotification", true);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has
            // request code 1. FLAG_IMMUTABLE is required for PendingIntents from API 31 on.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationBuilder builder = new NotificationBuilder(context, "noti_channel_v2_20000000");
            Notification notification = builder.notification;
            builder.contentTitle = NotificationBuilder.limitLength(ClockHelper.getStringResourceByName(context, "app_name"));

            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            int[] ids = mgr.getAppWidgetIds(new ComponentName(context, ClockWidgetProvider.class));
            Objects.requireNonNull(ids);
            // The widgets are updated before ClockWidgetProvider.remoteViews is read below.
            BitmapLoader.updateWidgets(context, mgr, ids);

            RemoteViews remoteViews = ClockWidgetProvider.remoteViews;
            if (remoteViews != null) {
                remoteViews.setOnClickPendingIntent(R.id.widgetlayoutbg, buildWidgetPendingIntent(context, R.id.widgetlayoutbg, 0));
                remoteViews.setOnClickPendingIntent(R.id.statusbt, buildWidgetPendingIntent(context, R.id.statusbt, 4));
                // Indices 72 to 75 hold the widget background as alpha, red, green, blue, and 76
                // to 79 hold the text color in the same order. Each value is expected to be in 0
                // to 255.
                remoteViews.setInt(R.id.widgetlayout, "setBackgroundColor", Color.argb(zenbetro.settings.colors[72], zenbetro.settings.colors[73], zenbetro.settings.colors[74], zenbetro.settings.colors[75]));
                remoteViews.setInt(R.id.tvvolume, "setTextColor", Color.argb(zenbetro.settings.colors[76], zenbetro.settings.colors[77], zenbetro.settings.colors[78], zenbetro.settings.colors[79]));
                remoteViews.setInt(R.id.tvstatus, "setTextColor", Color.argb(zenbetro.settings.colors[76], zenbetro.settings.colors[77], zenbetro.settings.colors[78], zenbetro.settings.colors[79]));

                Object systemService4 = context.getSystemService("audio");
                Objects.requireNonNull(systemService4);
                AudioManager audioManager = (AudioManager) systemService4;
                int stream = getAudioStream();
                int value = audioManager.getStreamMaxVolume(stream);
                int currentVolume = audioManager.getStreamVolume(stream);
                if (zenbetro.settings.volumeAsPercent) {
                    // The volume is shown as a whole percentage, truncated rather than rounded.
                    // For example, 7 of 15 gives 46.67, shown as "46%". A maximum of 0 makes the
                    // division NaN, and (int) NaN is 0.
                    float v = (currentVolume / (float) value) * 100.0f;
                    Object obj4 = "";
                    // The percent sign is dropped only at 100, so "100" stays as three characters
                    // like the largest value with a sign, such as "99%".
                    if (((int) v) < 100) {
                        obj4 = "%";
                    }
                    remoteViews.setTextViewText(R.id.tvvolume, ((int) v) + obj4);
                    remoteViews.setTextViewTextSize(R.id.tvvolume, 1, 20.0f);
                } else {
                    remoteViews.setTextViewText(R.id.tvvolume, currentVolume + "/" + value);
                    // A two-digit current volume, as in "12/15", uses the smaller 18 dp text so
                    // that it fits. Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
                    if (currentVolume < 10) {
                        remoteViews.setTextViewTextSize(R.id.tvvolume, 1, 20.0f);
                    } else {
                        remoteViews.setTextViewTextSize(R.id.tvvolume, 1, 18.0f);

                    }
                }

                // From API 31 the custom view is passed through the builder for both the normal
                // and the expanded layout. Older versions set contentView on the notification
                // directly.
                if (Build.VERSION.SDK_INT >= 31) {
                    builder.customContentView = remoteViews;
                    builder.customBigContentView = remoteViews;
                } else {
                    // noinspection deprecation
                    notification.contentView = remoteViews;
                }
            }

            builder.contentIntent = pendingIntent;
            if (zenbetro.settings.notificationIconMode == 0) {
                // Calendar.HOUR is the 12-hour field and runs from 0 to 11. Value 0, meaning noon
                // or midnight, maps to the icon for 12, so each of the twelve values has its own
                // icon.
                switch (Calendar.getInstance().get(Calendar.HOUR)) {
                    case 0:
                        notification.icon = R.drawable.cp_noti_icon12;
                        break;
                    case 1:
                        notification.icon = R.drawable.cp_noti_icon1;
                        break;
                    case 2:
                        notification.icon = R.drawable.cp_noti_icon2;
                        break;
                    case 3:
                        notification.icon = R.drawable.cp_noti_icon3;
                        break;
                    case 4:
                        notification.icon = R.drawable.cp_noti_icon4;
                        break;
                    case 5:
                        notification.icon = R.drawable.cp_noti_icon5;
                        break;
                    case 6:
                        notification.icon = R.drawable.cp_noti_icon6;
                        break;
                    case 7:
                        notification.icon = R.drawable.cp_noti_icon7;
                        break;
                    case 8:
                        notification.icon = R.drawable.cp_noti_icon8;
                        break;
                    case 9:
                        notification.icon = R.drawable.cp_noti_icon9;
                        break;
                    case 10:
                        notification.icon = R.drawable.cp_noti_icon10;
                        break;
                    case 11:
                        notification.icon = R.drawable.cp_noti_icon11;
                        break;
                }
            } else {
                notification.icon = R.drawable.noti_transparent;
            }

            builder.setFlag(2, true);
            builder.setFlag(16, false);
            // Priority only takes effect below API 26. From 26 on, the channel importance set
            // above decides instead. Priority -2 is PRIORITY_MIN, used only in icon mode 2, and 1
            // is PRIORITY_HIGH.
            if (Build.VERSION.SDK_INT < 26) {
                if (zenbetro.settings.notificationIconMode == 2) {
                    builder.priority = -2;
                } else {
                    builder.priority = 1;
                }
            } else {
                builder.priority = 1;
            }

            Notification build = builder.build();
            Objects.requireNonNull(build);
            // Flag values 2 and 32 are Notification.FLAG_ONGOING_EVENT and FLAG_NO_CLEAR. They are
            // OR-ed onto the built notification so that the user cannot swipe it away or clear it,
            // whatever setFlag did before build().
            build.flags = build.flags | 2 | 32;
            // From API 34 the service is started in the foreground through ForegroundHelper. Older
            // versions pass id 20000000 directly. Calling it again with the same id replaces the
            // shown notification rather than adding a second one.
            if (Build.VERSION.SDK_INT >= 34) {
                OnLock_Service service2 = OnLock_Service.instance;
                Objects.requireNonNull(service2);
                ForegroundHelper.startForeground(service2, build);
            } else {
                OnLock_Service service = OnLock_Service.instance;
                Objects.requireNonNull(service);
                service.startForeground(20000000, build);
            }
        } catch (Exception e) {
        }
    }

    // clamps the position to the allowed range and stores it scaled to 0..200
    public static void updatePosition(float f, float f2) {
        // The position is first clamped to 0 to positionRange on each axis, so the stored value
        // always stays within 0 to 200.
        if (f > OnLock_Service.positionRangeX) {
            f = OnLock_Service.positionRangeX;
        } else if (f < 0) {
            f = 0;
        }
        if (f2 > OnLock_Service.positionRangeY) {
            f2 = OnLock_Service.positionRangeY;
        } else if (f2 < 0) {
            f2 = 0;
        }

        int i1 = OnLock_Service.positionRangeX;
        ClockLayout controller = OnLock_Service.controller;
        int i2 = OnLock_Service.positionRangeY;
        ClockLayout controller2 = OnLock_Service.controller;
        // The alternative position is written only when it is both enabled in settings and
        // currently active. Otherwise the normal position is written.
        if (zenbetro.settings.altPositionEnabled && OnLock_Service.altPositionActive) {
            // The position is scaled to 0 to 200 by float division and truncated. For example, x =
            // 400 with positionRangeX = 800 gives 100. A range of 0 clamps the position to 0, and
            // 0 / 0 is NaN, which (int) turns into 0.
            zenbetro.settings.setAltPositionX((int) ((f / OnLock_Service.positionRangeX) * 200));
            zenbetro.settings.setAltPositionY((int) ((f2 / OnLock_Service.positionRangeY) * 200));
        } else {
            zenbetro.settings.setPositionX((int) ((f / OnLock_Service.positionRangeX) * 200));
            zenbetro.settings.setPositionY((int) ((f2 / OnLock_Service.positionRangeY) * 200));
        }
        // Both counters are bumped on every call, even when the clamped position is unchanged.
        zenbetro.settingsRevision++;
        zenbetro.layoutRevision++;
    }

    // swaps the overlay states on every other tick
    public static void animateOverlays() {

        // Nothing runs when the service is gone or the animation is turned off, and the hand
        // colors are also left unchanged in that case.
        if (OnLock_Service.instance != null && !zenbetro.settings.overlayAnimationOff) {

            // On each tick the two halves of the holders swap states. W, X, Y and Z take one pair
            // of states, and A0, B0, C0 and D0 take the other. Even and odd ticks exchange the
            // pairs.
            if (OnLock_Service.tickCount % 2 == 0) {
                // reverseAnimation gives each tick the assignment that the other parity would get.
                // It only shifts the animation by one tick.
                if (zenbetro.settings.reverseAnimation) {
                    if (OnLock_Service.holderW != null) {
                        OnLock_Service.holderW.applyState(31);
                    }
                    if (OnLock_Service.holderX != null) {
                        OnLock_Service.holderX.applyState(32);
                    }

                    if (OnLock_Service.holderY != null) {
                        OnLock_Service.holderY.applyState(31);
                    }
                    if (OnLock_Service.holderZ != null) {
                        OnLock_Service.holderZ.applyState(32);
                    }

                    if (OnLock_Service.holderA0 != null) {
                        OnLock_Service.holderA0.applyState(33);
                    }
                    if (OnLock_Service.holderB0 != null) {
                        OnLock_Service.holderB0.applyState(34);
                    }
                    if (OnLock_Service.holderC0 != null) {
                        OnLock_Service.holderC0.applyState(33);
                    }
                    if (OnLock_Service.holderD0 != null) {
                        OnLock_Service.holderD0.applyState(34);
                    }
                } else {
                    // Without reverse, on even ticks W and Y get 33 and X and Z get 34, while A0
                    // and C0 get 31 and B0 and D0 get 32.
                    if (OnLock_Service.holderW != null) {
                        OnLock_Service.holderW.applyState(33);
                    }
                    if (OnLock_Service.holderX != null) {
                        OnLock_Service.holderX.applyState(34);
                    }
                    if (OnLock_Service.holderY != null) {
                        OnLock_Service.holderY.applyState(33);
                    }
                    if (OnLock_Service.holderZ != null) {
                        OnLock_Service.holderZ.applyState(34);
                    }
                    if (OnLock_Service.holderA0 != null) {
                        OnLock_Service.holderA0.applyState(31);
                    }
                    if (OnLock_Service.holderB0 != null) {
                        OnLock_Service.holderB0.applyState(32);
                    }
                    if (OnLock_Service.holderC0 != null) {
                        OnLock_Service.holderC0.applyState(31);
                    }
                    if (OnLock_Service.holderD0 != null) {
                        OnLock_Service.holderD0.applyState(32);
                    }
                }
            } else if (zenbetro.settings.reverseAnimation) {
                if (OnLock_Service.holderW != null) {
                    OnLock_Service.holderW.applyState(33);
                }
                if (OnLock_Service.holderX != null) {
                    OnLock_Service.holderX.applyState(34);
                }
                if (OnLock_Service.holderY != null) {
                    OnLock_Service.holderY.applyState(33);
                }
                if (OnLock_Service.holderZ != null) {
                    OnLock_Service.holderZ.applyState(34);
                }
                if (OnLock_Service.holderA0 != null) {
                    OnLock_Service.holderA0.applyState(31);
                }
                if (OnLock_Service.holderB0 != null) {
                    OnLock_Service.holderB0.applyState(32);
                }
                if (OnLock_Service.holderC0 != null) {
                    OnLock_Service.holderC0.applyState(31);
                }
                if (OnLock_Service.holderD0 != null) {
                    OnLock_Service.holderD0.applyState(32);
                }
            } else {
                if (OnLock_Service.holderW != null) {
                    OnLock_Service.holderW.applyState(31);
                }
                if (OnLock_Service.holderX != null) {
                    OnLock_Service.holderX.applyState(32);
                }
                if (OnLock_Service.holderY != null) {
                    OnLock_Service.holderY.applyState(31);
                }
                if (OnLock_Service.holderZ != null) {
                    OnLock_Service.holderZ.applyState(32);
                }
                if (OnLock_Service.holderA0 != null) {
                    OnLock_Service.holderA0.applyState(33);
                }
                if (OnLock_Service.holderB0 != null) {
                    OnLock_Service.holderB0.applyState(34);
                }
                if (OnLock_Service.holderC0 != null) {
                    OnLock_Service.holderC0.applyState(33);
                }
                if (OnLock_Service.holderD0 != null) {
                    OnLock_Service.holderD0.applyState(34);
                }
            }
            // Hand colors are applied after every holder has received its new state.
            OnLock_Service service = OnLock_Service.instance;
            Objects.requireNonNull(service);
            applyHandColors(service);
        }
    }
}
