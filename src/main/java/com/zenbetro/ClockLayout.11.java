package com.zenbetro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.util.TypedValue;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import unnamed.BitmapLoader;
import unnamed.ClockHelper;
import unnamed.ClockSettings;
import unnamed.GlyphCacheEntry;

/**
 * Renders the bitmaps shown by the lock-screen overlay.
 *
 * <h3>Text rendering path</h3>
 * Items that go through {@link #renderItemBitmap} are cached in
 * {@link OnLock_Service#glyphCache}, so repeated renders of the same item
 * reuse the pre-allocated Canvas.
 */
public final class ClockLayout {

    // ── Info-strip item rendering ──────────────────────────────────────────

    /**
     * Renders a single info-strip item (battery, volume, progress, etc.)
     * into the Bitmap of its {@link GlyphCacheEntry}.
     *
     * <p>
     * The cache entry is keyed by {@code itemId} and is only created when no
     * entry for that item exists yet. When the text length of an item changes
     * while the service is running, the service is refreshed.
     * </p>
     *
     * @param context ambient Context
     * @param text    text to draw
     * @param fontMin font size in {@code dp} (scaled by 1.5 when {@code largeFont} is set)
     * @param color   ARGB text colour
     * @param itemId  item-type constant
     * @return Bitmap ready for {@code canvas.drawBitmap}, or {@code null} when
     *         font load fails or the entry has no canvas
     */
    public final Bitmap renderItemBitmap(Context context, String text, float fontMin, int color, int itemId) {
        if (OnLock_Service.instance != null) {
            int length = text.length();
            Integer integer = (Integer) OnLock_Service.cacheMap.get(itemId);
            int integer1 = integer != null ? integer : -1;
            // A stored value of -1 means the item has not been seen yet, so only its length is
            // recorded; a later change in text length triggers one refresh of all windows and the
            // service.
            if (integer1 != -1 && integer1 != length) {
                OnLock_Service.cacheMap.put(itemId, length);
                // The refreshing flag stops a nested call made during the refresh from starting a
                // second refresh; such a call only updates the stored length.
                if (!OnLock_Service.refreshing) {
                    OnLock_Service.refreshing = true;
                    refreshAllWindows(true);
                    ArrayList arrayList = ClockWidgetProvider.pendingWidgetIds;
                    OnLock_Service instance = OnLock_Service.instance;
                    instance.getClass();
                    BitmapLoader.refreshService(instance);
                    OnLock_Service.refreshing = false;
                }
            } else {
                OnLock_Service.cacheMap.put(itemId, length);
            }
        }
        String upperCase = zenbetro.settings.allCaps ? text.toUpperCase(Locale.getDefault()) : text;
        float f = OnLock_Service.largeFont ? fontMin * 1.5f : fontMin;
        // A non-positive size becomes 1dp with empty text, so an entry is still built.
        if (f <= 0) { f = 1; upperCase = ""; }

        // Look up existing cache entry for this item.
        GlyphCacheEntry found;
        int i = 0;
        while (true) {
            if (i >= OnLock_Service.glyphCache.size()) {
                found = null;
                break;
            }
            if (((GlyphCacheEntry) OnLock_Service.glyphCache.get(i)).id == itemId) {
                found = (GlyphCacheEntry) OnLock_Service.glyphCache.get(i);
                break;
            }
            i++;
        }
        // Icons are loaded once into static fields and shared by all items.
        if (OnLock_Service.battery1Icon == null) {
            ArrayList arrayList2 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.battery1Icon = BitmapLoader.loadBitmap(context, R.drawable.battery1);
        }
        if (OnLock_Service.battery2Icon == null) {
            ArrayList arrayList3 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.battery2Icon = BitmapLoader.loadBitmap(context, R.drawable.battery2);
        }
        if (OnLock_Service.battery3Icon == null) {
            ArrayList arrayList4 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.battery3Icon = BitmapLoader.loadBitmap(context, R.drawable.battery3);
        }
        if (OnLock_Service.battery4Icon == null) {
            ArrayList arrayList5 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.battery4Icon = BitmapLoader.loadBitmap(context, R.drawable.battery4);
        }
        if (OnLock_Service.battery5Icon == null) {
            ArrayList arrayList6 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.battery5Icon = BitmapLoader.loadBitmap(context, R.drawable.battery5);
        }
        if (OnLock_Service.battery6Icon == null) {
            ArrayList arrayList7 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.battery6Icon = BitmapLoader.loadBitmap(context, R.drawable.battery6);
        }
        if (OnLock_Service.batteryChargeIcon == null) {
            ArrayList arrayList8 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.batteryChargeIcon = BitmapLoader.loadBitmap(context, R.drawable.batterycharge);
        }
        if (OnLock_Service.volumeOnIcon == null) {
            ArrayList arrayList9 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.volumeOnIcon = BitmapLoader.loadBitmap(context, R.drawable.volumeon);
        }
        if (OnLock_Service.volumeOn1Icon == null) {
            ArrayList arrayList10 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.volumeOn1Icon = BitmapLoader.loadBitmap(context, R.drawable.volumeon1);
        }
        if (OnLock_Service.volumeOn2Icon == null) {
            ArrayList arrayList11 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.volumeOn2Icon = BitmapLoader.loadBitmap(context, R.drawable.volumeon2);
        }
        if (OnLock_Service.volumeOffIcon == null) {
            ArrayList arrayList12 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.volumeOffIcon = BitmapLoader.loadBitmap(context, R.drawable.volumeoff);
        }
        if (OnLock_Service.progressClockIcon == null) {
            ArrayList arrayList13 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.progressClockIcon = BitmapLoader.loadBitmap(context, R.drawable.progressclock);
        }
        if (OnLock_Service.progressClockBgIcon == null) {
            ArrayList arrayList15 = ClockWidgetProvider.pendingWidgetIds;
            OnLock_Service.progressClockBgIcon = BitmapLoader.loadBitmap(context, R.drawable.progressclockbg);
        }


        // Paints, size and typeface are fixed only when an entry is first built; later calls with
        // a different color, font size or font setting reuse the old entry until it is removed,
        // for example by clearCaches().
        if (found == null) {
            found = new GlyphCacheEntry();
            found.id = ((byte) itemId);
            Typeface tmp;
            switch (zenbetro.settings.fontIndex) {
                case 0: tmp = Typeface.DEFAULT; break;
                case 1: tmp = Typeface.DEFAULT_BOLD; break;
                case 2: tmp = Typeface.SERIF; break;
                case 3: tmp = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.otf"); break;
                case 4: {
                        if (zenbetro.customTypeface != null) {
                            tmp = zenbetro.customTypeface;
                        } else {
                            tmp = Typeface.DEFAULT;
                            // Until the custom font is loaded, this entry keeps Typeface.DEFAULT
                            // while loading starts.
                            ClockHelper.loadFont(context, zenbetro.settings.fontName_CUSTOM);
                        }
                        break;
                }
                default: {
                        // The font file is read from app storage; if it is missing, unreadable or
                        // fails to load, DEFAULT is used.
                        File file = new File(context.getFilesDir(), "okfont1.ttf");
                        if (file.exists() && file.canRead()) {
                            try {
                                tmp = Typeface.createFromFile(file);
                            } catch (Exception e) {
                                tmp = Typeface.DEFAULT;
                            }
                        } else {
                            tmp = Typeface.DEFAULT;
                        }
                        break;
                }
            }
            found.typeface = tmp;
            if (found.typeface == null) {
                return null;
            }
            // Converts dp to whole pixels; e.g. 12dp at density 2.0 gives 24px, or 36px with
            // largeFont.
            int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
            Paint paint = found.textPaint;
            paint.reset();
            paint.setAntiAlias(true);
            paint.setSubpixelText(true);
            // "tnum" asks for tabular figures so digits share one width.
            paint.setFontFeatureSettings("tnum");
            paint.setTypeface(found.typeface);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            paint.setTextSize(applyDimension);
            paint.setTextAlign(Paint.Align.LEFT);
            if (zenbetro.settings.shadowRadius > 0) {
                paint.setShadowLayer(zenbetro.settings.shadowRadius, 0.0f, 0.0f, Color.argb(zenbetro.settings.shadowColors[80], zenbetro.settings.shadowColors[81],
                        zenbetro.settings.shadowColors[82], zenbetro.settings.shadowColors[83]));
            }
            if (zenbetro.settings.blurRadius > 0) {
                paint.setMaskFilter(new BlurMaskFilter((float) zenbetro.settings.blurRadius, BlurMaskFilter.Blur.NORMAL));
            }
            Paint paint2 = found.strokePaint;
            paint2.reset();
            paint2.setAntiAlias(true);
            paint2.setSubpixelText(true);
            paint2.setFontFeatureSettings("tnum");
            paint2.setTypeface(found.typeface);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeJoin(Paint.Join.ROUND);
            Paint paint3 = found.backgroundPaint;
            paint3.reset();
            paint3.setAntiAlias(true);
            paint3.setSubpixelText(true);
            paint3.setTypeface(found.typeface);
            paint3.setStyle(Paint.Style.FILL);
            paint3.setColor(zenbetro.accentColor);
            paint3.setTextSize(applyDimension);
            paint3.setTextAlign(Paint.Align.LEFT);
            // Stroke width is strokeScale / 25; e.g. 50 gives 2px.
            paint2.setStrokeWidth(zenbetro.settings.strokeScale / 25.0f);
            paint2.setColor(Color.argb(zenbetro.settings.shadowColors[20], zenbetro.settings.shadowColors[21], zenbetro.settings.shadowColors[22], zenbetro.settings.shadowColors[23]));
            paint2.setTextSize(applyDimension);
            paint2.setTextAlign(Paint.Align.LEFT);
            Rect rect = new Rect();
            // Height comes from a fixed sample string with digits, colon, percent sign, capitals
            // and a parenthesis, so every item gets the same height whatever its current text.
            paint.getTextBounds("08:95%PM(", 0, 9, rect);
            int strokeWidth;
            // The stroke room is at least 2px; the assignment inside the condition runs only when
            // strokeScale is positive.
            if (zenbetro.settings.strokeScale <= 0 || (strokeWidth = (int) paint2.getStrokeWidth()) < 2) {
                strokeWidth = 2;
            }
            // Text height plus stroke room on both sides plus 12px padding; e.g. bounds 30px and
            // stroke 2px give 30 + 4 + 12 = 46px.
            int height = rect.height() + (strokeWidth << 1) + 12;
            int textWidth;
            if (itemId == 6) {
                if (zenbetro.settings.tintEnabled) {
                    // SRC_IN keeps the icon's alpha and replaces its colour with the tint;
                    // Color.argb takes four consecutive entries as alpha, red, green, blue.
                    PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.argb(zenbetro.settings.shadowColors[88], zenbetro.settings.shadowColors[89], zenbetro.settings.shadowColors[90], zenbetro.settings.shadowColors[91]), PorterDuff.Mode.SRC_IN);
                    Paint paint4 = found.iconTintA;
                    paint4.reset();
                    paint4.setAntiAlias(true);
                    paint4.setSubpixelText(true);
                    paint4.setColorFilter(porterDuffColorFilter);
                    PorterDuffColorFilter porterDuffColorFilter2 = new PorterDuffColorFilter(Color.argb(zenbetro.settings.shadowColors[92], zenbetro.settings.shadowColors[93], zenbetro.settings.shadowColors[94], zenbetro.settings.shadowColors[95]), PorterDuff.Mode.SRC_IN);
                    Paint paint5 = found.iconTintB;
                    paint5.reset();
                    paint5.setAntiAlias(true);
                    paint5.setSubpixelText(true);
                    paint5.setColorFilter(porterDuffColorFilter2);
                    Bitmap bitmap = OnLock_Service.progressClockIcon;
                    bitmap.getClass();
                    int width = bitmap.getWidth();
                    Bitmap bitmap2 = OnLock_Service.progressClockIcon;
                    bitmap2.getClass();
                    int height2 = bitmap2.getHeight();
                    Bitmap bitmap3 = OnLock_Service.sizeLimitBitmap;
                    bitmap3.getClass();
                    // Icon dimensions are only ever reduced to those of sizeLimitBitmap, never
                    // enlarged.
                    width = width > bitmap3.getWidth() ? (bitmap3 = OnLock_Service.sizeLimitBitmap).getWidth() : width;
                    Bitmap bitmap4 = OnLock_Service.sizeLimitBitmap;
                    bitmap4.getClass();
                    height2 = height2 > bitmap4.getHeight() ? (bitmap4 = OnLock_Service.sizeLimitBitmap).getHeight() : height2;
                    Bitmap bitmap5 = OnLock_Service.progressClockIcon;
                    bitmap5.getClass();
                    OnLock_Service.scaledProgressClockIcon = Bitmap.createScaledBitmap(bitmap5, width, height2, true);
                    Bitmap bitmap6 = OnLock_Service.progressClockBgIcon;
                    bitmap6.getClass();
                    int width2 = bitmap6.getWidth();
                    Bitmap bitmap7 = OnLock_Service.progressClockBgIcon;
                    bitmap7.getClass();
                    int height3 = bitmap7.getHeight();
                    Bitmap bitmap8 = OnLock_Service.sizeLimitBitmap;
                    bitmap8.getClass();
                    width2 = width2 > bitmap8.getWidth() ? (bitmap8 = OnLock_Service.sizeLimitBitmap).getWidth() : width2;
                    Bitmap bitmap9 = OnLock_Service.sizeLimitBitmap;
                    bitmap9.getClass();
                    height3 = height3 > bitmap9.getHeight() ? (bitmap9 = OnLock_Service.sizeLimitBitmap).getHeight() : height3;
                    Bitmap bitmap10 = OnLock_Service.progressClockBgIcon;
                    bitmap10.getClass();
                    OnLock_Service.scaledProgressClockBgIcon = Bitmap.createScaledBitmap(bitmap10, width2, height3, true);
                }
                textWidth = (int) (height * 4.4f);
            } else {
                float f2 = 0.0f;
                // Every digit is counted at the width of the widest digit, so the bitmap keeps its
                // width as the digits change; e.g. "12:05" reserves 4 widest digits plus the
                // colon.
                for (int i3 = 0; i3 < 10; i3++) {
                    f2 = Math.max(f2, paint.measureText(String.valueOf(i3)));
                }
                float f3 = 0.0f;
                for (int i4 = 0; i4 < upperCase.length(); i4++) {
                    char charAt = upperCase.charAt(i4);
                    f3 += Character.isDigit(charAt) ? f2 : paint.measureText(String.valueOf(charAt));
                }
                textWidth = (int) f3;
            }
            found.iconOffset = 0.0f;
            // Items 0 and 1 start their text 8px in and get 8px of extra room on each side.
            if (itemId == 0 || itemId == 1) {
                found.iconOffset = 8.0f;
                textWidth += 16;
            } else if (itemId == 4) {
                Bitmap bitmap = OnLock_Service.batteryChargeIcon;
                bitmap.getClass();
                // The icon is 78% of the item height, keeps its aspect ratio and is centred
                // vertically; e.g. height 46 gives a 35px icon with a 5px top margin.
                float width = bitmap.getWidth() / ((float) OnLock_Service.batteryChargeIcon.getHeight());
                int i5 = (int) (height * 0.78f);
                int width2 = (int) (i5 * width);
                int height4 = (int) ((height - i5) / 2.0f);
                // Left margin is 10px, plus 6px when showVolume equals showBattery.
                float f4 = (zenbetro.settings.showVolume == zenbetro.settings.showBattery ? 6.0f : 0.0f) + 10.0f;
                OnLock_Service.batteryIconSrc.set(0, 0, OnLock_Service.batteryChargeIcon.getWidth(), OnLock_Service.batteryChargeIcon.getHeight());
                float right = f4 + width2;
                OnLock_Service.batteryIconDst.set((int) f4, height4, (int) right, i5 + height4);
                // Text starts 14px right of the icon; the width adds the icon's right edge, the
                // 14px gap and 10px of trailing space.
                found.iconOffset = OnLock_Service.batteryIconDst.right + 14.0f;
                int i6 = (int) (right + 14.0f + 10.0f);
                textWidth += i6;
            } else if (itemId == 5) {
                Bitmap bitmap = OnLock_Service.volumeOnIcon;
                bitmap.getClass();
                float width = bitmap.getWidth() / ((float) OnLock_Service.volumeOnIcon.getHeight());
                int i7 = (int) (height * 0.78f);
                int height6 = (int) ((height - i7) / 2.0f);
                OnLock_Service.volumeIconSrc.set(0, 0, OnLock_Service.volumeOnIcon.getWidth(), OnLock_Service.volumeOnIcon.getHeight());
                float right = (int) (i7 * width) + 10.0f;
                OnLock_Service.volumeIconDst.set(10, height6, (int) right, height6 + i7);
                found.iconOffset = OnLock_Service.volumeIconDst.right + 14.0f;
                int i8 = (int) (right + 14.0f + 10.0f);
                textWidth += i8;
            }
            found.width = textWidth;
            found.height = height;
            // Each side is at least 1px, since a bitmap cannot have a zero dimension.
            found.bitmap = Bitmap.createBitmap(textWidth < 1 ? 1 : textWidth, height < 1 ? 1 : height, Bitmap.Config.ARGB_8888);
            Bitmap bitmap11 = found.bitmap;
            found.canvas = new Canvas(Objects.requireNonNull(bitmap11));
            // Any entry with the same id is dropped before the new one is added, so the cache
            // holds at most one entry per id.
            Iterator<GlyphCacheEntry> it = OnLock_Service.glyphCache.iterator();
            it.getClass();
            while (it.hasNext()) {
                GlyphCacheEntry next = it.next();
                next.getClass();
                GlyphCacheEntry next2 = next;
                if (next2.id == found.id) {
                    next2.bitmap = null;
                    it.remove();
                    break;
                }
            }
            OnLock_Service.glyphCache.add(found);
            // Centres the sample bounds vertically; rect.top is negative. E.g. height 46, top -30,
            // bounds height 30 gives 8 + 30 = 38.
            found.baseline = ((height - rect.height()) / 2.0f) - rect.top;
        }
        GlyphCacheEntry glyphCacheEntry = found;
        Paint paint6 = glyphCacheEntry.backgroundPaint;
        Paint paint7 = glyphCacheEntry.strokePaint;
        Paint paint8 = glyphCacheEntry.textPaint;
        // Entries with no size get dimensions from the current text; for items 0 and 1, if the
        // digits differ in width, one extra "8" width is added.
        if (glyphCacheEntry.height == 0 && glyphCacheEntry.width == 0) {
            Rect rect2 = new Rect();
            paint8.getTextBounds("08:95%PM(", 0, 9, rect2);
            int i9;
            if (zenbetro.settings.strokeScale <= 0 || (i9 = (int) paint7.getStrokeWidth()) < 2) {
                i9 = 2;
            }
            glyphCacheEntry.height = rect2.height() + (i9 << 1) + 12;
            glyphCacheEntry.width = (int) paint8.measureText(upperCase, 0, upperCase.length());
            if (itemId == 0 || itemId == 1) {
                float[] fArr = new float[10];
                for (int i10 = 0; i10 < 10; i10++) {
                    fArr[i10] = paint8.measureText(String.valueOf(i10));
                }
                float f5 = fArr[0];
                int i11 = 0;
                while (true) {
                    if (i11 >= 10) {
                        break;
                    } else if (fArr[i11] != f5) {
                        glyphCacheEntry.width += (int) paint8.measureText("8", 0, 1);
                        break;
                    } else {
                        i11++;
                    }
                }
            }
        }
        float f6 = glyphCacheEntry.width;
        int i12 = glyphCacheEntry.height;
        float f7 = i12;
        Canvas canvas = glyphCacheEntry.canvas;
        // Without a canvas the caches are cleared and null returned, so a later call builds the
        // entries again.
        if (canvas == null) {
            clearCaches();
            return null;
        }
        // The canvas is reused between calls, so the previous content is wiped first.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (itemId == 6) {
            glyphCacheEntry.canvas.drawRect(0.0f, 0.0f, i12 << 2, f7, paint6);
        } else {
            canvas.drawRect(0.0f, 0.0f, f6, f7, paint6);
        }
        // The icon is tinted through the text paint, and the filter is removed afterwards so the
        // text is drawn untinted.
        if (itemId == 4 && zenbetro.settings.showBattery > 0) {
            paint8.setColorFilter(new PorterDuffColorFilter(Color.argb(zenbetro.settings.shadowColors[44],
                    zenbetro.settings.shadowColors[45], zenbetro.settings.shadowColors[46],
                    zenbetro.settings.shadowColors[47]), PorterDuff.Mode.SRC_IN));
            // Charging always shows the charge icon; otherwise delayMs picks the icon by ranges:
            // 0–16, up to 32, 48, 64, 80 and above.
            Bitmap bitmap12 = OnLock_Service.charging ? OnLock_Service.batteryChargeIcon : OnLock_Service.delayMs >= 0 && OnLock_Service.delayMs < 17 ? OnLock_Service.battery6Icon : OnLock_Service.delayMs <= 32 ? OnLock_Service.battery5Icon : OnLock_Service.delayMs <= 48 ? OnLock_Service.battery4Icon : OnLock_Service.delayMs <= 64 ? OnLock_Service.battery3Icon : OnLock_Service.delayMs <= 80 ? OnLock_Service.battery2Icon : OnLock_Service.battery1Icon;
            bitmap12.getClass();
            Canvas canvas2 = glyphCacheEntry.canvas;
            canvas2.getClass();
            canvas2.drawBitmap(bitmap12, OnLock_Service.batteryIconSrc, OnLock_Service.batteryIconDst, paint8);
            paint8.setColorFilter(null);
        } else if (itemId == 5 && zenbetro.settings.showVolume > 0) {
            paint8.setColorFilter(new PorterDuffColorFilter(Color.argb(zenbetro.settings.shadowColors[44],
                    zenbetro.settings.shadowColors[45], zenbetro.settings.shadowColors[46],
                    zenbetro.settings.shadowColors[47]), PorterDuff.Mode.SRC_IN));
            Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
            systemService.getClass();
            AudioManager audioManager = (AudioManager) systemService;
            int faceStyle = getFaceStyle();
            // Volume as a percentage of the maximum for the stream given by getFaceStyle(); the
            // max(1) avoids division by zero. E.g. 7 of 15 gives 46, which selects volumeOn1Icon.
            int percent = (int) ((audioManager.getStreamVolume(faceStyle) / ((float) Math.max(1, audioManager.getStreamMaxVolume(faceStyle)))) * 100.0f);
            Bitmap bitmap13 = percent == 0 ? OnLock_Service.volumeOffIcon : percent < 33 ? OnLock_Service.volumeOnIcon : percent < 66 ? OnLock_Service.volumeOn1Icon : OnLock_Service.volumeOn2Icon;
            bitmap13.getClass();
            Canvas canvas3 = glyphCacheEntry.canvas;
            canvas3.getClass();
            canvas3.drawBitmap(bitmap13, OnLock_Service.volumeIconSrc, OnLock_Service.volumeIconDst, paint8);
            paint8.setColorFilter(null);
        } else if (itemId == 6) {
            // Progress is mapped into 0.10–0.98 as 0.1 + fraction × 0.88; e.g. halfway through the
            // period gives 0.1 + 0.5 × 0.88 = 0.54. An unknown mode keeps 1.0, a full bar.
            float f8 = 1.0f;
            switch (zenbetro.settings.progressMode) {
                case 0:{
                        Calendar instance = Calendar.getInstance();
                        instance.set(11, 0);
                        f8 = 0.1f + (((float)(System.currentTimeMillis() - instance.getTimeInMillis())) /86400000.0f) *0.88f;
                        break;
                }
                case 1: {
                        Calendar instance = Calendar.getInstance();
                        instance.set(5, 1);
                        f8 = 0.1f + (((float)(System.currentTimeMillis() - instance.getTimeInMillis())) /
                                ((float) instance.getActualMaximum(Calendar.DAY_OF_MONTH) *86400000.0f)) *0.88f;
                        break;
                }
                case 2:{
                        Calendar instance = Calendar.getInstance();
                        instance.set(5, 1);
                        instance.set(2, 0);
                        f8 = 0.1f + (((float)(System.currentTimeMillis() - instance.getTimeInMillis())) /31536000000.0f) *0.88f;
                        break;
                }
            }
            Bitmap bitmap14 = OnLock_Service.scaledProgressClockIcon;
            bitmap14.getClass();
            // The source is cropped and the destination shortened by the same fraction, so the
            // foreground is cut off rather than squeezed.
            int width3 = (int) (f8 * bitmap14.getWidth());
            Bitmap bitmap15 = OnLock_Service.scaledProgressClockIcon;
            bitmap15.getClass();
            Rect rect3 = new Rect(0, 0, width3, bitmap15.getHeight());
            // The bar spans 4 × height, inside a bitmap created 4.4 × height wide; e.g. height 46
            // gives a 184px bar in a 202px bitmap.
            Rect rect4 = new Rect(0, 0, (int) ((glyphCacheEntry.height << 2) * f8), glyphCacheEntry.height);
            Bitmap bitmap16 = OnLock_Service.scaledProgressClockIcon;
            bitmap16.getClass();
            int width4 = bitmap16.getWidth();
            Bitmap bitmap17 = OnLock_Service.scaledProgressClockIcon;
            bitmap17.getClass();
            Rect rect5 = new Rect(0, 0, width4, bitmap17.getHeight());
            Rect rect6 = new Rect(0, 0, glyphCacheEntry.height << 2, glyphCacheEntry.height);
            Canvas canvas4 = glyphCacheEntry.canvas;
            canvas4.getClass();
            Bitmap bitmap18 = OnLock_Service.scaledProgressClockBgIcon;
            bitmap18.getClass();
            // The full-length background is drawn first, then the partial foreground over it.
            canvas4.drawBitmap(bitmap18, rect5, rect6, glyphCacheEntry.iconTintB);
            Canvas canvas5 = glyphCacheEntry.canvas;
            canvas5.getClass();
            Bitmap bitmap19 = OnLock_Service.scaledProgressClockIcon;
            bitmap19.getClass();
            canvas5.drawBitmap(bitmap19, rect3, rect4, glyphCacheEntry.iconTintA);
        }
        if (itemId != 6) {
            // The outline is drawn before the fill so the fill covers its inner half; it is
            // skipped when strokeScale or the stroke colour's alpha is zero.
            if (zenbetro.settings.strokeScale > 0 && zenbetro.settings.shadowColors[20] > 0) {
                Canvas canvas6 = glyphCacheEntry.canvas;
                canvas6.getClass();
                drawTextWithFixedDigits(canvas6, upperCase, glyphCacheEntry.iconOffset, glyphCacheEntry.baseline, paint7);
            }
            Canvas canvas7 = glyphCacheEntry.canvas;
            canvas7.getClass();
            drawTextWithFixedDigits(canvas7, upperCase, glyphCacheEntry.iconOffset, glyphCacheEntry.baseline, paint8);
        }
        Bitmap bitmap20 = glyphCacheEntry.bitmap;
        if (bitmap20 != null) {
            // A missing, recycled or empty bitmap is replaced by a fresh 1×1 transparent bitmap,
            // so this path never returns null.
            if (bitmap20.isRecycled() || bitmap20.getWidth() <= 0 || bitmap20.getHeight() <= 0) {
                bitmap20 = null;
            }
            if (bitmap20 != null) {
                return bitmap20;
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        createBitmap.getClass();
        return createBitmap;
    }
}
