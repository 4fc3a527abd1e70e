package com.zenbetro;
import android.content.Context;
import android.hardware.SensorManager;
import android.icu.util.ChineseCalendar;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowManager;
import java.util.Calendar;
import java.util.Objects;
import unnamed.MiscUtils;
import unnamed.GlyphCacheEntry;
import unnamed.ListenerSlot;
import unnamed.LayoutFlags;
import unnamed.SensorEventHandler;
import unnamed.ClockSettings;
import unnamed.ServiceLocator;
import unnamed.LunarConverter;

/**
 * Static helpers that read and write shared state on OnLock_Service and zenbetro.settings. They
 * assume OnLock_Service.instance and the screen size are already set.
 */
public final class ClockLayout {

    /**
     * posX and posY are screen coordinates measured from the top-left corner. The result is
     * written to every overlay that exists and is stored in lastX and lastY.
     */
    public static void updatePosition(int posX, int posY) {
        Context context = OnLock_Service.instance;
        WindowManager winManager = (WindowManager) ServiceLocator.getService(context, "window");
        int minY = getMinY();
        int width = getClockSize();
        int heightPx = width;
        ClockSettings pref = zenbetro.settings;
        boolean landscape = OnLock_Service.isLandscape;

        if (pref.customSize) {
            int fallbackW, fallbackH;
            OnLock_Service.offsetX = 0f; OnLock_Service.offsetY = 0f;
            minY = 0;

            if (landscape) {
                // Size settings are on a scale where 200 means the full screen. For example, a
                // width of 1080 px with portraitWidth 50 gives 1080 * 50 / 200 = 270 px.
                fallbackW = OnLock_Service.screenWidth * pref.landscapeWidth / 200;
                fallbackH = OnLock_Service.screenHeight * pref.landscapeHeight / 200;
            } else {
                fallbackW = OnLock_Service.screenWidth * pref.portraitWidth / 200;
                fallbackH = OnLock_Service.screenHeight * pref.portraitHeight / 200;
            }

            // A zero percentage falls back to 1/200 of the screen. On screens narrower than 200 px
            // this is still 0, which triggers the removal below.
            if (fallbackW == 0) {
                width = (int)((float)OnLock_Service.screenWidth / 200f);
            } else {
                width = fallbackW;
            }
            if (fallbackH == 0) {
                heightPx = (int)((float)OnLock_Service.screenHeight / 200f);
            } else {
                heightPx = fallbackH;
            }
        }

        // A zero-sized window is never laid out; all overlays are taken down instead. Each removal
        // has its own try block, so a view that was never attached does not stop the others from
        // being removed.
        if (width == 0 || heightPx == 0) {
            try {
                if (OnLock_Service.secondaryOverlay != null) winManager.removeView(OnLock_Service.secondaryOverlay.view);
            } catch (Exception ignored) {}
            try {
                if (OnLock_Service.primaryOverlay != null) {
                    winManager.removeView(OnLock_Service.primaryOverlay.view);
                }
            } catch (Exception ignored) {}
            try {
                if (OnLock_Service.fourthOverlay != null) {
                    winManager.removeView(OnLock_Service.fourthOverlay.view);
                }
            } catch (Exception ignored) {}
            try {
                if (OnLock_Service.thirdOverlay != null) {
                    winManager.removeView(OnLock_Service.thirdOverlay.view);
                }
            } catch (Exception ignored) {}
            return;
        }

        WindowManager.LayoutParams lp;
        // Window type 2038 is only accepted from API 26; older releases use 2002.
        if (Build.VERSION.SDK_INT >= 26) {
            lp = new WindowManager.LayoutParams(width, heightPx, 2038, OnLock_Service.windowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyFlags(lp);
            }
        } else {
            lp = new WindowManager.LayoutParams(width, heightPx, 2002, OnLock_Service.windowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                WindowManager.LayoutParams params = lp;
                LayoutFlags.applyFlags(params);
            }
        }

        int constrainedX;
        int constrainedY;
        // Without free movement, the clock's centre is kept at least half its width inside the
        // screen. The top limit is minY / 2 rather than half the height.
        if (!pref.freeMove) {
            int maxX = OnLock_Service.screenWidth - (width / 2);
            if (posX > maxX) constrainedX = maxX;
            else if (posX < width / 2) constrainedX = width / 2;
            else constrainedX = posX;
            int maxY = OnLock_Service.screenHeight - (heightPx / 2);
            if (posY > maxY) constrainedY = maxY;
            else if (posY < minY / 2) constrainedY = minY / 2;
            else constrainedY = posY;
        } else if (pref.customSize) {
            int maxX = OnLock_Service.screenWidth - width;
            if (posX > maxX) constrainedX = maxX;
            else if (posX < width) constrainedX = width;
            else constrainedX = posX;
            int maxY = OnLock_Service.screenHeight - heightPx;
            if (posY > maxY) constrainedY = maxY;
            else if (posY < minY) constrainedY = minY;
            else constrainedY = posY;
        } else {
            constrainedX = posX;
            constrainedY = posY;
        }

        int x;
        int y;
        // This converts from a top-left origin to an offset from the screen centre. For example,
        // with screenWidth 1080 and posX 540, the offset is 0.
        if (pref.alignLeft) {
            x = (-OnLock_Service.screenWidth / 2) + constrainedX;
            y = (-OnLock_Service.screenHeight / 2) + constrainedY + (int)OnLock_Service.offsetY;
        } else {
            x = (-OnLock_Service.screenWidth / 2) + constrainedX + (width / 2) + (int)OnLock_Service.offsetX;
            y = (-OnLock_Service.screenHeight / 2) + constrainedY + (int)OnLock_Service.offsetY;
        }

        // This is a second clamp on the centre-based offset. It lets the clock overhang the sides
        // and bottom by a quarter of its size, but not the top.
        if (!pref.freeMove) {
            if (x > OnLock_Service.screenWidth / 2 - width / 4) x = OnLock_Service.screenWidth / 2 - width / 4;
            else if (x < -OnLock_Service.screenWidth / 2 + width / 4) x = -OnLock_Service.screenWidth / 2 + width / 4;
            if (y > OnLock_Service.screenHeight / 2 - heightPx / 4) y = OnLock_Service.screenHeight / 2 - heightPx / 4;
            else if (y < -OnLock_Service.screenHeight / 2 + heightPx / 2) y = -OnLock_Service.screenHeight / 2 + heightPx / 2;
        }

        // A verticalOffset of 25 adds nothing. For example, a screenHeight of 2000 with
        // verticalOffset 45 gives 2000 * 20 / 200 = 200 px downward.
        int settingOffset = (int)((float)OnLock_Service.screenHeight * ((float)(pref.verticalOffset - 25) / 200f));
        lp.x = x;
        lp.y = y + settingOffset;
        // The stored position includes the vertical offset, matching what was given to the window.
        OnLock_Service.lastX = x;
        OnLock_Service.lastY = y + settingOffset;

        // Window manager updates are used unless embedded mode is on and the embedded view is
        // attached.
        if (!OnLock_Service.embeddedMode || !OnLock_Service.embeddedAttached) {
            if (OnLock_Service.primaryOverlay != null && OnLock_Service.primaryOverlay.view != null) {
                updateWindowLayout(winManager, OnLock_Service.primaryOverlay.view, lp);
            }
            if (OnLock_Service.secondaryOverlay != null && OnLock_Service.secondaryOverlay.view != null) {
                updateWindowLayout(winManager, OnLock_Service.secondaryOverlay.view, lp);
            }
            if (OnLock_Service.thirdOverlay != null && OnLock_Service.thirdOverlay.view != null) {
                updateWindowLayout(winManager, OnLock_Service.thirdOverlay.view, lp);
            }
            if (OnLock_Service.fourthOverlay != null && OnLock_Service.fourthOverlay.view != null) {
                updateWindowLayout(winManager, OnLock_Service.fourthOverlay.view, lp);
            }
        } else {
            if (OnLock_Service.primaryOverlay != null && OnLock_Service.primaryOverlay.view != null) {
                updateFullscreenLayout(OnLock_Service.primaryOverlay.view, lp);
            }
            if (OnLock_Service.secondaryOverlay != null && OnLock_Service.secondaryOverlay.view != null) {
                updateFullscreenLayout(OnLock_Service.secondaryOverlay.view, lp);
            }
            if (OnLock_Service.thirdOverlay != null && OnLock_Service.thirdOverlay.view != null) {
                updateFullscreenLayout(OnLock_Service.thirdOverlay.view, lp);
            }
            if (OnLock_Service.fourthOverlay != null && OnLock_Service.fourthOverlay.view != null) {
                updateFullscreenLayout(OnLock_Service.fourthOverlay.view, lp);
            }
        }
    }

    /**
     * The label is only built while it is empty. Clear it to force a recompute, for example after
     * the date or the format changes.
     */
    public static void updateDateString(Context ctx) {
        Objects.requireNonNull(ctx);
        if (OnLock_Service.label.length() == 0) {
            android.icu.util.Calendar chineseCal = new ChineseCalendar();
            Calendar now = Calendar.getInstance();
            chineseCal.setTimeInMillis(now.getTimeInMillis());

            // the extended year counts from the 2637 BC epoch of the Chinese calendar
            int chineseYear = chineseCal.get(android.icu.util.Calendar.EXTENDED_YEAR) - 2637;
            int chineseMonth = chineseCal.get(android.icu.util.Calendar.MONTH) + 1;
            int chineseDay = chineseCal.get(android.icu.util.Calendar.DAY_OF_MONTH);

            int[] chineseDate = LunarConverter.solarToLunar(
                now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));
            String locLang = ctx.getResources().getConfiguration().getLocales().get(0).getISO3Language();
            // Korean locales use LunarConverter's result when it returns one; otherwise the ICU
            // values are kept.
            if (chineseDate != null && MiscUtils.objectEquals(locLang, "kor")) {
                chineseYear = chineseDate[0];
                chineseMonth = chineseDate[1];
                chineseDay = chineseDate[2];
            }

            String dateStr;
            if (zenbetro.settings.dateFormat == 2) {
                String[] months = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
                String[] dayChars = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
                String[] ganzhiPairs = {
                    "甲子","乙丑","丙寅","丁卯","戊辰","己巳",
                    "庚午","辛未","壬申","癸酉","甲戌","乙亥",
                    "丙子","丁丑","戊寅","己卯","庚辰","辛巳",
                    "壬午","癸未","甲申","乙酉","丙戌","丁亥",
                    "戊子","己丑","庚寅","辛卯","壬辰","癸巳",
                    "甲午","乙未","丙申","丁酉","戊戌","己亥",
                    "庚子","辛丑","壬寅","癸卯","甲辰","乙巳",
                    "丙午","丁未","戊申","己酉","庚戌","辛亥",
                    "壬子","癸丑","甲寅","乙卯","丙辰","丁巳",
                    "戊午","己未","庚申","辛酉","壬戌","癸亥"
                };
                // 1864 starts a sexagenary cycle
                String ganzhi = ganzhiPairs[(chineseYear - 1864) % ganzhiPairs.length] + "年";
                // Month indexing assumes the month is in 1..12.
                String cnMonth = months[chineseMonth - 1] + "月";
                String[] ten = {"初", "十", "廿", "卅"};
                String cnDay;
                // Days 10, 20 and 30 need fixed forms. Other days are a tens prefix plus a digit,
                // so day 15 gives "十" + "五".
                if (chineseDay == 10) cnDay = "初十";
                else if (chineseDay == 20) cnDay = "二十";
                else if (chineseDay == 30) cnDay = "三十";
                else if (chineseDay > 30) cnDay = "";
                else cnDay = ten[chineseDay / 10] + dayChars[chineseDay % 10 == 0 ? 9 : chineseDay % 10 - 1];
                dateStr = " " + ganzhi + cnMonth + cnDay;
            } else {
                // Other formats show month.day with a leading space, for example " 3.15".
                dateStr = " " + chineseMonth + "." + chineseDay;
            }
            OnLock_Service.label = dateStr;
        }
    }

    public static void registerSensor() {
        if (OnLock_Service.instance == null) return;
        SensorManager sm = (SensorManager) OnLock_Service.instance.getSystemService(Context.SENSOR_SERVICE);
        Objects.requireNonNull(sm);
        OnLock_Service.sensorManager = sm;
        OnLock_Service.acceleration = 0f;
        // Both readings start at resting gravity, so the first sensor event is measured against
        // gravity rather than against zero.
        OnLock_Service.accelerationCurrent = SensorManager.STANDARD_GRAVITY;
        OnLock_Service.accelerationLast = SensorManager.STANDARD_GRAVITY;
        if (OnLock_Service.motionListener == null) OnLock_Service.motionListener = new SensorEventHandler();
        if (zenbetro.settings.motionEnabled) {
            // Unregistering first stops repeated calls from registering the same listener twice.
            // The listener instance is reused so that unregistering matches the earlier
            // registration.
            OnLock_Service.sensorManager.unregisterListener(OnLock_Service.motionListener);
            OnLock_Service.sensorManager.registerListener(
                OnLock_Service.motionListener,
                OnLock_Service.sensorManager.getDefaultSensor(1), 3);
        } else {
            OnLock_Service.sensorManager.unregisterListener(OnLock_Service.motionListener);
        }
    }

    public static void clearCaches() {
        for (int i = 0; i < OnLock_Service.glyphCache.size(); i++) {
            ((GlyphCacheEntry) OnLock_Service.glyphCache.get(i)).bitmap = null;
        }
        OnLock_Service.glyphCache.clear();
        for (int j = 0; j < OnLock_Service.listenerSlots.size(); j++) {
            ((ListenerSlot) OnLock_Service.listenerSlots.get(j)).listener = null;
        }
        OnLock_Service.listenerSlots.clear();
        // -1 in both indexes means nothing is cached. The widget is then flagged to redraw from
        // scratch.
        OnLock_Service.cachedIndex = -1;
        zenbetro.cachedIndex = -1;
        ClockWidgetProvider.needsRedraw = true;
    }

    public static void releaseSound() {
        // Pending sound callbacks are cancelled before the pool is released, so none of them run
        // against a released pool.
        OnLock_Service.mainHandler.removeCallbacks(OnLock_Service.soundRunnable);
        if (OnLock_Service.soundPool != null) OnLock_Service.soundPool.release();
        OnLock_Service.soundPool = null;
        OnLock_Service.soundId = -1;
        OnLock_Service.streamId = 0;
    }
}
