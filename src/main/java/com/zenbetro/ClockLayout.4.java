package com.zenbetro;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import java.io.File;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;
import unnamed.MiscUtils;
import unnamed.ListenerSlot;
import unnamed.ClockSettings;
import unnamed.ServiceLocator;

public final class ClockLayout  {

    public static void computePrimaryHandOffsets() {
        ClockSettings settings = zenbetro.settings;
        int xOffset = settings.primaryX;
        int yOffset = settings.primaryY;
        if (settings.useAltPositions && OnLock_Service.flagA) {
            xOffset = settings.primaryXAlt;
            yOffset = settings.primaryYAlt;
        }
        int randomRange = settings.positionJitter;
        // Random.nextInt needs a positive bound, which the check guarantees. A fixed clock
        // position turns jitter off. The clamp below bounds whatever the jitter returns.
        if (randomRange > 0 && OnLock_Service.flagW0 && !settings.fixedClockPosition) {
            Random random = OnLock_Service.random;
            int nextInt = random.nextInt(randomRange);
            int range = settings.positionJitter;
            xOffset = ServiceLocator.applyJitter(range, 2, nextInt, xOffset);
            int nextInt1 = random.nextInt(range);
            yOffset = ServiceLocator.applyJitter(settings.positionJitter, 2, nextInt1, yOffset);
        }
        if (xOffset>200) {
            xOffset = 200;
        } else if (xOffset<0) {
            xOffset = 0;
        }
        if (yOffset>200) {
            yOffset = 200;
        } else if (yOffset<0) {
            yOffset = 0;
        }
        // Offsets are clamped to 0..200 and mapped as a fraction of countQ0 and countR0. For
        // example, x = 100 with countQ0 = 1080 gives 540.
        OnLock_Service.countV1 = (int)(((float)(xOffset)/200f)* OnLock_Service.countQ0);
        OnLock_Service.countW1 = (int)(((float)(yOffset)/200f)* OnLock_Service.countR0);
    }

    public static void computeSecondaryHandOffsets(){
        ClockSettings settings = zenbetro.settings;
        int xOffset = settings.secondaryX;
        int yOffset = settings.secondaryY;
        if (settings.useAltPositions && OnLock_Service.flagA) {
            xOffset = settings.secondaryXAlt;
            yOffset = settings.secondaryYAlt;
        }
        int randomRange = settings.positionJitter;
        // Same rules as the primary hand. Jitter needs a positive range and a non-fixed position,
        // and the result is clamped to 0..200.
        if (randomRange > 0 && OnLock_Service.flagW0 && !settings.fixedClockPosition) {
            Random random = OnLock_Service.random;
            int nextInt = random.nextInt(randomRange);
            int range = settings.positionJitter;
            xOffset = ServiceLocator.applyJitter(range, 2, nextInt, xOffset);
            int nextInt1 = random.nextInt(range);
            yOffset = ServiceLocator.applyJitter(settings.positionJitter, 2, nextInt1, yOffset);
        }
        if (xOffset>200) {
            xOffset = 200;
        } else if (xOffset<0) {
            xOffset = 0;
        }
        if (yOffset>200) {
            yOffset = 200;
        } else if (yOffset<0) {
            yOffset = 0;
        }
        // For example, y = 50 with countR0 = 2000 gives a secondary Y offset of 500.
        OnLock_Service.secondaryOffsetX = (int)(((float)(xOffset)/200f)* OnLock_Service.countQ0);
        OnLock_Service.secondaryOffsetY = (int)(((float)(yOffset)/200f)* OnLock_Service.countR0);
    }

    public static int getDialWidth() {
        float scale = zenbetro.settings.dialScale/100f;
        Bitmap bitmap = OnLock_Service.iconBitmapA0;
        if (bitmap==null) {
            // Decoding here goes through OnLock_Service.instance, so that must be set whenever the
            // dial bitmap is not cached yet.
            OnLock_Service.iconBitmapA0 = bitmap = BitmapFactory.decodeResource(OnLock_Service.instance.getResources(), R.drawable.whitedial);
        }
        // For example, dialScale 150 on a 200-pixel dial gives 300.
        return (int)(bitmap.getWidth()*scale);
    }

    /**
     * This is measured on the primary dial bitmap, scaled by the secondary percentage.
     */
    public static int getSecondaryDialWidth() {
        float scale = zenbetro.settings.secondaryDialScale/100f;
        Bitmap bitmap = OnLock_Service.iconBitmapA0;
        if (bitmap==null) {
            OnLock_Service.iconBitmapA0 = bitmap = BitmapFactory.decodeResource(OnLock_Service.instance.getResources(), R.drawable.whitedial);
        }
        return (int)(bitmap.getWidth()*scale);
    }

    public static Bitmap createDialBitmap(Context context, float degrees, int handId, int sStyle, int dateFormat) {

        // A zero dial scale would give a zero-sized slot bitmap, which Bitmap.createBitmap
        // rejects, so this returns early.
        if ((context == null) || (zenbetro.settings.dialScale==0)) {
            return null;
        }

        if (OnLock_Service.iconBitmapA0==null) {
            OnLock_Service.iconBitmapA0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.whitedial);
        }

        if (OnLock_Service.iconBitmapB0==null) {
            OnLock_Service.iconBitmapB0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.whitedial_t);
        }

        if (OnLock_Service.iconBitmapC0==null) {
            OnLock_Service.iconBitmapC0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.blackdial);
        }

        if (OnLock_Service.iconBitmapD0==null) {
            OnLock_Service.iconBitmapD0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.blackdial_t);
        }

        if (OnLock_Service.iconBitmapE0==null) {
            loadDialBitmaps(context);
        }

        ListenerSlot listenerSlot = null;

        // reuse the cached slot for this hand and style
        for (Iterator<ListenerSlot> iterator = OnLock_Service.listY.iterator(); iterator.hasNext(); ) {
            ListenerSlot slot = iterator.next();
            if (slot.kind==handId && slot.style==sStyle) {
                listenerSlot = slot;
                break;
            }
        }

        final ClockSettings settings = zenbetro.settings;
        float scale = settings.dialScale/100f;
        int[] colors = settings.colors;

        if (listenerSlot==null) {

            try {

                int fontType = settings.fontType;

                listenerSlot = new ListenerSlot();
                listenerSlot.kind = (byte)handId;
                listenerSlot.style = (byte)sStyle;
                listenerSlot.bitmap = Bitmap.createBitmap((int)(scale*OnLock_Service.iconBitmapA0.getWidth()), (int)(scale*OnLock_Service.iconBitmapA0.getHeight()), Bitmap.Config.ARGB_8888);
                listenerSlot.canvas = new Canvas(Objects.requireNonNull(listenerSlot.bitmap));

                switch (fontType) {
                    case 0:
                        listenerSlot.typeface = Typeface.DEFAULT;
                        break;
                    case 1:
                        listenerSlot.typeface = Typeface.DEFAULT_BOLD;
                        break;
                    case 2:
                        listenerSlot.typeface = Typeface.SERIF;
                        break;
                    case 3:
                        listenerSlot.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.otf");
                        break;
                    case 4:
                        if (zenbetro.customTypeface == null) {
                            listenerSlot.typeface = Typeface.DEFAULT;
                        } else {
                            listenerSlot.typeface = zenbetro.customTypeface;
                        }
                        break;
                    default:
                        final File customFontFile = new File(context.getFilesDir(),settings.fontFileName);
                        if (customFontFile.exists()) {
                            listenerSlot.typeface = Typeface.createFromFile(customFontFile);
                        } else {
                            listenerSlot.typeface = Typeface.DEFAULT;
                        }
                        break;
                }

                // Text size is 20 dp times the dial scale. For example, scale 1.5 gives 30 dp.
                float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20 * scale, context.getResources().getDisplayMetrics());

                listenerSlot.textPaint.reset();
                listenerSlot.textPaint.setAntiAlias(true);
                listenerSlot.textPaint.setSubpixelText(true);
                listenerSlot.textPaint.setTextSize(size);
                listenerSlot.textPaint.setTextAlign(Paint.Align.CENTER);
                listenerSlot.textPaint.setTypeface(listenerSlot.typeface);

                listenerSlot.dialPaint.reset();
                listenerSlot.dialPaint.setAntiAlias(true);
                listenerSlot.dialPaint.setSubpixelText(true);
                // SRC_IN keeps each pixel's alpha and replaces its colour, so the bitmap is drawn
                // as a silhouette in the tint colour.
                listenerSlot.dialPaint.setColorFilter(new PorterDuffColorFilter(Color.argb(colors[28], colors[29], colors[30], colors[31]), PorterDuff.Mode.SRC_IN));

                listenerSlot.dialOverlayPaint.reset();
                listenerSlot.dialOverlayPaint.setAntiAlias(true);
                listenerSlot.dialOverlayPaint.setSubpixelText(true);
                listenerSlot.dialOverlayPaint.setColorFilter(new PorterDuffColorFilter(zenbetro.dialOverlayColor, PorterDuff.Mode.SRC_IN));

                listenerSlot.firstHandPaint.setAntiAlias(true);
                listenerSlot.firstHandPaint.setColorFilter(new PorterDuffColorFilter(zenbetro.firstHandColor, PorterDuff.Mode.SRC_IN));

                listenerSlot.middleHandPaint.setAntiAlias(true);
                listenerSlot.middleHandPaint.setColorFilter(new PorterDuffColorFilter(zenbetro.middleHandColor, PorterDuff.Mode.SRC_IN));

                listenerSlot.lastHandPaint.setAntiAlias(true);
                listenerSlot.lastHandPaint.setColorFilter(new PorterDuffColorFilter(zenbetro.lastHandColor, PorterDuff.Mode.SRC_IN));

                listenerSlot.tintPaint.reset();
                listenerSlot.tintPaint.setAntiAlias(true);
                listenerSlot.tintPaint.setSubpixelText(true);
                listenerSlot.tintPaint.setColorFilter(new PorterDuffColorFilter(Color.argb(colors[104], colors[105], colors[106], colors[107]), PorterDuff.Mode.SRC_IN));

                final float smallDialFactor = settings.handScaleX/100f;
                final float smallSubDialWidthFactor = settings.handScaleY/100f;
                // The hand bitmaps are rescaled from percentages whenever a slot is built. For
                // example, handScaleX 50 on a 40-pixel hand gives 20. A percentage that yields
                // zero width makes createScaledBitmap throw, and the catch handles it.
                OnLock_Service.iconBitmapS0 = Bitmap.createScaledBitmap(OnLock_Service.iconBitmapE0, (int)(OnLock_Service.iconBitmapE0.getWidth()*smallDialFactor), (int)(OnLock_Service.iconBitmapE0.getHeight()*smallSubDialWidthFactor), true);
                OnLock_Service.iconBitmapT0 = Bitmap.createScaledBitmap(OnLock_Service.iconBitmapQ0, (int)(OnLock_Service.iconBitmapQ0.getWidth()*smallDialFactor), (int)(OnLock_Service.iconBitmapQ0.getHeight()*smallSubDialWidthFactor), true);
                OnLock_Service.iconBitmapU0 = Bitmap.createScaledBitmap(OnLock_Service.iconBitmapR0, (int)(smallDialFactor*OnLock_Service.iconBitmapR0.getWidth()), (int)(smallSubDialWidthFactor*OnLock_Service.iconBitmapR0.getHeight()), true);

                // drop the cached slot with the same style
                for (Iterator<ListenerSlot> iterator = OnLock_Service.listY.iterator(); iterator.hasNext(); ) {
                    ListenerSlot slot = iterator.next();
                    if (slot.style==listenerSlot.style) {
                        slot.bitmap = null;
                        iterator.remove();
                        break;
                    }
                }

                OnLock_Service.listY.add(listenerSlot);

            } catch (Exception ex) {
                clearDialCache();
                return null;
            }

        }

        Bitmap bitmap = null;
        Canvas canvas = listenerSlot.canvas;

        Paint paint = listenerSlot.textPaint;

        if (canvas!=null) {

            // The slot bitmap is reused across calls, so it is cleared before each draw.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            switch (handId) {

                case 0:
                case 1:
                case 2:

                    if (handId == 0) {
                        bitmap = OnLock_Service.iconBitmapS0;
                    } else if (handId == 1) {
                        bitmap = OnLock_Service.iconBitmapT0;
                    } else {
                        bitmap = OnLock_Service.iconBitmapU0;
                    }

                    final Paint tmpPaint = settings.tintHands ? handId == 0 ? listenerSlot.firstHandPaint : handId == 1 ? listenerSlot.middleHandPaint : listenerSlot.lastHandPaint : paint;
                    tmpPaint.setAlpha(settings.handAlpha);
                    if (bitmap != null) {
                        final float offsetH = OnLock_Service.iconBitmapA0.getWidth()/2.0f-bitmap.getWidth()/2.0f;
                        final float offsetV = OnLock_Service.iconBitmapA0.getHeight()/2.0f-bitmap.getHeight()/2.0f;
                        // Scale, then rotate about the scaled centre of the hand, then translate.
                        // For example, a 200-pixel dial and a 20-pixel hand give offsetH 90, which
                        // becomes 135 at scale 1.5 and centres the hand on the dial.
                        matrix.postRotate(degrees, scale * (bitmap.getWidth() / 2.0f), scale * (bitmap.getHeight() / 2.0f));
                        matrix.postTranslate(scale * offsetH, scale * offsetV);
                        canvas.drawBitmap(bitmap, matrix, tmpPaint);
                    }

                    // The paints belong to the slot and are reused on later calls, so the alpha is
                    // restored to keep later draws opaque.
                    tmpPaint.setAlpha(255);

                    break;

                case 3:

                    Paint tmpPaint2 = settings.tintDial ? listenerSlot.dialPaint : paint;
                    final Paint tmpPaint3 = settings.tintDialOverlay ? listenerSlot.dialOverlayPaint : paint;
                    tmpPaint2.setAlpha(settings.dialAlpha);
                    tmpPaint3.setAlpha(settings.dialAlpha);

                    switch (settings.dialStyle) {
                        case 0:
                            canvas.drawBitmap(OnLock_Service.iconBitmapA0, matrix, tmpPaint2);
                            canvas.drawBitmap(OnLock_Service.iconBitmapB0, matrix, tmpPaint3);
                            break;

                        case 1: {

                            Bitmap dialWhite = OnLock_Service.iconBitmapC0;
                            Bitmap dialBlack = OnLock_Service.iconBitmapD0;
                            // If a black dial bitmap is missing, the white one is drawn instead.
                            if (dialWhite==null) {
                                dialWhite = OnLock_Service.iconBitmapA0;
                            }
                            if (dialBlack==null) {
                                dialBlack = OnLock_Service.iconBitmapB0;
                            }

                            canvas.drawBitmap(dialWhite, matrix, tmpPaint2);
                            canvas.drawBitmap(dialBlack, matrix, tmpPaint3);
                            break;
                        }

                        default: {

                            final File customFile = new File(context.getFilesDir(),"okdial1.png");

                            if (customFile.exists()) {
                                final String uri = customFile.getAbsolutePath();
                                bitmap = BitmapFactory.decodeFile(uri);
                                matrix = new Matrix(matrix);
                                // The custom dial is decoded on every call and pre-scaled to the
                                // size of the white dial, so any image size fills the same area.
                                // For example, a 400-pixel image on a 200-pixel dial is pre-scaled
                                // by 0.5 before the dial scale is applied.
                                matrix.preScale((float)OnLock_Service.iconBitmapA0.getWidth()/(float)bitmap.getWidth(),(float)OnLock_Service.iconBitmapA0.getHeight()/(float)bitmap.getHeight());
                                canvas.drawBitmap(bitmap, matrix, tmpPaint2);
                            } else {
                                canvas.drawBitmap(OnLock_Service.iconBitmapA0, matrix, tmpPaint2);
                            }

                            break;

                        }

                    }
                    tmpPaint2.setAlpha(255);
                    tmpPaint3.setAlpha(255);

                    break;

                case 4:
                case 5:

                    final boolean rightDate = handId==4;
                    final float alpha = (rightDate ? settings.weekdayBoxScale : settings.dayBoxScale)/255f;
                    // Box position and scale are fractions of 255. For example, weekdayBoxX 128 on
                    // a 300-pixel slot bitmap gives a left edge of about 150.6.
                    final float leftDate = (rightDate ? settings.weekdayBoxX : settings.dayBoxX)*listenerSlot.bitmap.getWidth()/255f;
                    final float topDate = (rightDate ? settings.weekdayBoxY : settings.dayBoxY)*listenerSlot.bitmap.getHeight()/255f;
                    final String dateFormatStr = rightDate ?"EEE":"d";
                    Locale locale = Locale.getDefault();
                    if (settings.forceEnglish) {
                        locale = Locale.ENGLISH;
                    } else if (settings.forceJapanese) {
                        locale = Locale.JAPANESE;
                    }
                    // A dateFormat of 0 selects the primary time zone. Any other value selects the
                    // secondary one.
                    final String timeStamp = formatDate(dateFormatStr, locale, dateFormat == 0 ? settings.primaryTimeZone : settings.secondaryTimeZone, OnLock_Service.timeStampB3);

                    String timeStampS = timeStamp;

                    if (rightDate) {
                        // A weekday shorter than three characters gets a leading space.
                        if (timeStampS.length()<3) {
                            timeStampS = " "+timeStampS;
                        }
                        if (settings.upperCaseWeekday) {
                            timeStampS = timeStampS.toUpperCase(locale);
                        }
                    }

                    // The box size comes from the box bitmap scaled by the box scale over 255.
                    final float width = (rightDate ? OnLock_Service.iconBitmapW0 : OnLock_Service.iconBitmapV0).getWidth()*alpha;
                    final float height = (rightDate ? OnLock_Service.iconBitmapW0 : OnLock_Service.iconBitmapV0).getHeight()*alpha;

                    RectF rect = new RectF(leftDate, topDate, leftDate+width, topDate+height);

                    final float alphaF = settings.dialAlpha/255f;
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setSubpixelText(true);
                    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20 * alpha, context.getResources().getDisplayMetrics()));
                    paint.setTypeface(listenerSlot.typeface);

                    paint.setStyle(Paint.Style.FILL);
                    // Each colour is four consecutive entries of colors in alpha, red, green, blue
                    // order. Only the alpha is multiplied by dialAlpha/255, so 200 with dialAlpha
                    // 128 becomes 100.
                    paint.setColor(Color.argb((int)((rightDate ? colors[64] : colors[52])*alphaF), rightDate ? colors[65] : colors[53], rightDate ? colors[66] : colors[54], rightDate ? colors[67] : colors[55]));
                    canvas.drawRect(rect, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2f);
                    paint.setColor(Color.argb((int)((rightDate ? colors[68] : colors[56])*alphaF), rightDate ? colors[69] : colors[57], rightDate ? colors[70] : colors[58], rightDate ? colors[71] : colors[59]));
                    canvas.drawRect(rect, paint);


                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.argb((int)((rightDate ? colors[48] : colors[60])*alphaF), rightDate ? colors[49] : colors[61], rightDate ? colors[50] : colors[62], rightDate ? colors[51] : colors[63]));
                    Rect tBounds = new Rect();
                    paint.getTextBounds(timeStampS,0,timeStampS.length(),tBounds);

                    // bounds.top is negative above the baseline, so subtracting it centres the
                    // glyph box vertically. For example, a box height of 40 and bounds from -20 to
                    // 0 put the baseline 30 below topDate.
                    canvas.drawText(timeStampS, leftDate + width * (rightDate ? 0.46f : 0.5f), topDate + ((height - tBounds.height()) / 2f - tBounds.top), paint);

                    break;

            }

            // A recycled or zero-width slot bitmap yields null.
            if (listenerSlot.bitmap!=null && !listenerSlot.bitmap.isRecycled() && listenerSlot.bitmap.getWidth()>0) {
                // The returned bitmap is the slot's own bitmap, so the next call with the same
                // hand and style clears and redraws it; use or copy it before then.
                return listenerSlot.bitmap;
            }
        }

        return null;
    }

    public static void setHandPositions(boolean flag2) {
        if (flag2) {
            ClockSettings settings = zenbetro.settings;
            boolean customSecDial = settings.fixedClockPosition;
            int xOffset;
            int yOffset;
            // A fixed clock position takes priority over the alternate positions and also disables
            // jitter.
            if (customSecDial) {
                xOffset = OnLock_Service.flagA ? settings.fixedClockXAlt : settings.fixedClockX;
                yOffset = OnLock_Service.flagA ? settings.fixedClockYAlt : settings.fixedClockY;
            } else if (settings.useAltPositions && OnLock_Service.flagA) {
                xOffset = settings.clockXAlt;
                yOffset = settings.clockYAlt;
            } else {
                xOffset = settings.clockX;
                yOffset = settings.clockY;
            }
            int randomRange = settings.positionJitter;
            if (randomRange > 0 && OnLock_Service.flagW0 && !customSecDial) {
                Random random = OnLock_Service.random;
                int nextInt = random.nextInt(randomRange);
                int range = settings.positionJitter;
                xOffset = ServiceLocator.applyJitter(range, 2, nextInt, xOffset);
                int nextInt1 = random.nextInt(range);
                yOffset = ServiceLocator.applyJitter(settings.positionJitter, 2, nextInt1, yOffset);
            }
            if (xOffset>200) {
                xOffset = 200;
            } else if (xOffset<0) {
                xOffset = 0;
            }
            if (yOffset>200) {
                yOffset = 200;
            } else if (yOffset<0) {
                yOffset = 0;
            }
            OnLock_Service.countN1 = (int)(((float)(xOffset)/200f)* OnLock_Service.countQ0);
            OnLock_Service.countO1 = (int)(((float)(yOffset)/200f)* OnLock_Service.countR0);
        } else {
            // When flag2 is false, scaleF1 and scaleG1 are mapped directly, without jitter or
            // clamping to 0..200.
            OnLock_Service.countN1 = (int)(OnLock_Service.scaleF1/200f* OnLock_Service.countQ0);
            OnLock_Service.countO1 = (int)(OnLock_Service.scaleG1/200f* OnLock_Service.countR0);
        }
    }

    // draws text with every digit centred in a cell as wide as the widest digit
    public static void drawMonospacedDigits(Canvas canvas, String text, float x, float y, Paint paint) {
        float digitWidth = 0.0F;
        int index = 0;
        for (int digit = 0; digit < 10; digit++) {
            digitWidth = Math.max(digitWidth, paint.measureText(String.valueOf(digit)));
        }
        int length = text.length();
        for (; index < length; index++) {
            char charAt = text.charAt(index);
            String character = String.valueOf(charAt);
            // Character.isDigit also accepts non-ASCII digits, and they get the cell of the widest
            // ASCII digit.
            if (Character.isDigit(charAt)) {
                canvas.drawText(character, (digitWidth - paint.measureText(character)) / 2.0F + x, y, paint);
                x += digitWidth;
            } else {
                canvas.drawText(character, x, y, paint);
                // Non-digits advance by their own width.
                x = paint.measureText(character) + x;
            }
        }
    }

    public static String formatDate(String pattern, Locale locale, String timeZoneId, long time) {
        // An empty pattern yields an empty string.
        if (pattern.length() != 0) {
            try {
                // One SimpleDateFormat is cached and shared. It is reused with a new pattern while
                // the locale is unchanged and replaced when the locale changes. SimpleDateFormat
                // is not thread-safe, so calls must not overlap across threads.
                if (OnLock_Service.dateFormatCache != null && MiscUtils.areEqual(OnLock_Service.dateFormatLocale, locale)) {
                    SimpleDateFormat format = OnLock_Service.dateFormatCache;
                    if (format != null) {
                        format.applyPattern(pattern);
                    }
                } else {
                    OnLock_Service.dateFormatLocale = locale;
                    OnLock_Service.dateFormatCache = new SimpleDateFormat(pattern, locale);
                }
                DateFormat format = OnLock_Service.dateFormatCache;
                if (format != null) {
                    // An empty zone id means the device default. An unknown id makes
                    // TimeZone.getTimeZone return GMT.
                    format.setTimeZone(timeZoneId.length() > 0 ? TimeZone.getTimeZone(timeZoneId) : TimeZone.getDefault());
                }
                Format format1 = OnLock_Service.dateFormatCache;
                if (format1 != null) {
                    String formatted = format1.format(Long.valueOf(time));
                    if (formatted != null) {
                        return formatted;
                    }
                }
            } catch (Exception e) {
                // The fallback uses the device's default locale and time zone and ignores locale
                // and timeZoneId.
                return android.text.format.DateFormat.format(pattern, time).toString();
            }
        }
        return "";
    }

    public static PendingIntent createSwitchIntent(Context context, int viewId, int type) {
        Intent intent = new Intent(context, OnLock_Service.switchButtonListener.class);
        intent.setAction("okopenthedoor20000000");
        intent.putExtra("viewId", viewId);
        intent.putExtra("nType", type);
        ArrayList activeWidgets = ClockWidgetProvider.activeWidgets;
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(context, viewId, intent, 201326592);
    }

}
