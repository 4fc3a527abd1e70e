package com.zenbetro;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;
import unnamed.ClockItem;
import unnamed.ClockSettings;
import unnamed.ClockView;
import unnamed.ListUtils;
import unnamed.RemoteViewHelper;
import unnamed.StringUtils;

public final class ClockLayout {

    /**
     * Reads the settings and the two calendars from OnLock_Service and redraws the analog hands,
     * the time and date text, battery, volume and dial images. Any exception ends the update
     * silently, so images already set in this call stay and stateX0 keeps its old value.
     */
    public final void updateWidget(Context context) {
        ClockSettings settings = zenbetro.settings;
        String timeStampText = settings.timeFormat;
        String dateStampText = settings.dateFormat;
        // Modes 1 and 3 drop seconds from the text. Modes 0 and 3 draw the second hand further
        // down. So mode 3 shows the hand without text seconds, and mode 2 shows neither.
        if (settings.secondsMode == 1 || settings.secondsMode == 3) {
            // Seconds are hidden: drop the seconds field and its separator from both formats
            Pattern sPattern = Pattern.compile("[:\\s.]*[sS]+");
            // The pattern removes every run of 's' or 'S' along with any colons, dots or spaces
            // before it. For example, "HH:mm:ss" becomes "HH:mm" and "h:mm:ss a" becomes "h:mm a".
            timeStampText = StringUtils.trim(sPattern.matcher(timeStampText).replaceAll("")).toString();
            dateStampText = StringUtils.trim(sPattern.matcher(dateStampText).replaceAll("")).toString();
        }
        try {
            Calendar now = OnLock_Service.calendarNow;
            int second = now.get(Calendar.SECOND);
            // Fractions carry down from milliseconds so the hands move between ticks. At
            // 10:15:30.500, seconds are 30.5, minutes 15.508 and hours 10.258. Calendar.HOUR runs
            // 0 to 11, so the hour value stays on a 12-hour dial.
            float secondFloat1 = now.get(Calendar.MILLISECOND) / 1000.0f + second;
            float MinuteFloat1 = now.get(Calendar.MINUTE)
                    + secondFloat1 / 60.0f;
            float Hour12float1 = now.get(Calendar.HOUR)
                    + MinuteFloat1 / 60.0f;
            // The second calendar is reduced the same way. It drives only the hands of the dual
            // clock.
            Calendar alt = OnLock_Service.calendarAlt;
            float secondFloat2 = alt.get(Calendar.MILLISECOND) / 1000.0f + alt.get(Calendar.SECOND);
            float MinuteFloat2 = alt.get(Calendar.MINUTE)
                    + secondFloat2 / 60.0f;
            float Hour12float2 = alt.get(Calendar.HOUR)
                    + MinuteFloat2 / 60.0f;
            // The flag is cleared before refreshDial runs, so the refresh happens once per change
            // of the flag, even if it throws.
            if (zenbetro.dialDirty) {
                zenbetro.dialDirty = false;
                refreshDial(context);
            }
            // Nothing is drawn until the main layout is inflated. In dual mode the second layout
            // must also exist, otherwise the whole call returns early.
            if (OnLock_Service.slotO == null ||
                    OnLock_Service.slotO.findViewById(R.id.widgetlayout) == null) return;
            if (settings.dualClock) {
                if (OnLock_Service.slotP == null ||
                        OnLock_Service.slotP.findViewById(R.id.widgetlayout2) == null
                ) return;
            }
            // With no analog face, every hand and dial image is cleared in both slots so bitmaps
            // from an earlier face do not linger.
            if (settings.analogStyle == 0 || settings.displayMode == 0) {
                int[] BranchJimageView = {
                        R.id.imghands_hour,
                        R.id.imghands_minutes,
                        R.id.imghands_seconds,
                        R.id.imgday,
                        R.id.imgdate
                };
                for (int idx : BranchJimageView) {
                    {
                        View finView = OnLock_Service.slotO != null ?
                                OnLock_Service.slotO.findViewById(idx) : null;
                        ImageView distView = finView instanceof ImageView ?
                                (ImageView) finView : null;
                        if (distView != null) distView.setImageBitmap(null);
                    }
                    {
                        View finView = OnLock_Service.slotP != null ?
                                OnLock_Service.slotP.findViewById(idx) : null;
                        ImageView distView = finView instanceof ImageView ?
                                (ImageView) finView : null;
                        if (distView != null) distView.setImageBitmap(null);
                    }
                }
            } else {
                if (settings.showDay) {
                    // The day image is drawn at angle 0 and the date image at 90°. The second
                    // clock reuses the same second argument with the third raised by 100 and a
                    // final 1, as in 4/8/0 against 4/108/1.
                    Bitmap dayBitmap = createDialBitmap(
                            context,
                            0.0f,
                            4,
                            8,
                            0
                    );
                    {
                        View finView = OnLock_Service.slotO != null ?
                                OnLock_Service.slotO.findViewById(R.id.imgday) : null;
                        ImageView distView = finView instanceof ImageView ?
                                (ImageView) finView : null;
                        if (distView != null) distView.setImageBitmap(dayBitmap);
                    }
                    {
                        View finView = OnLock_Service.slotP != null ?
                                OnLock_Service.slotP.findViewById(R.id.imgday2) : null;
                        ImageView distView = finView instanceof ImageView ?
                                (ImageView) finView : null;
                        // The second slot gets its own bitmap. Only the primary bitmap goes to the
                        // remote views.
                        if (distView != null) distView.setImageBitmap(
                                createDialBitmap(
                                        context,
                                        0.0f,
                                        4,
                                        108,
                                        1
                                )
                        );
                    }
                    if (OnLock_Service.remoteViews != null) {
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.imgday,
                                dayBitmap
                        );
                    }
                }
                if (settings.showDateDial) {
                    Bitmap dateBitmap = createDialBitmap(
                            context,
                            90f,
                            5,
                            9,
                            0
                    );
                    {
                        View finView = OnLock_Service.slotO != null ?
                                OnLock_Service.slotO.findViewById(R.id.imgdate) : null;
                        ImageView distView = finView instanceof ImageView ? (ImageView) finView : null;
                        if (distView != null) distView.setImageBitmap(dateBitmap);
                    }
                    {
                        View finView = OnLock_Service.slotP != null ?
                                OnLock_Service.slotP.findViewById(R.id.imgdate2) : null;
                        ImageView distView = finView instanceof ImageView ? (ImageView) finView : null;
                        if (distView != null) distView.setImageBitmap(
                                createDialBitmap(
                                        context,
                                        90f,
                                        5,
                                        109,
                                        1
                                )
                        );
                    }
                    if (OnLock_Service.remoteViews != null) {
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.imgdate,
                                dateBitmap
                        );
                    }
                }
                // The hour angle is hours/12*360. With the example above, 10.258 gives 307.75°,
                // the minute hand 15.508*6 = 93.05° and the second hand 30.5*6 = 183°.
                Bitmap hourBitmap = createDialBitmap(
                        context,
                        Hour12float1 / 12f * 360f,
                        0,
                        0,
                        0
                );
                Bitmap minuteBitmap = createDialBitmap(
                        context,
                        MinuteFloat1 / 60f * 360f,
                        1,
                        1,
                        0
                );
                View finView = OnLock_Service.slotO != null ?
                        OnLock_Service.slotO.findViewById(R.id.imghands_hour) : null;
                ImageView distView = finView instanceof ImageView ? (ImageView) finView : null;
                if (distView != null) distView.setImageBitmap(hourBitmap);
                finView = OnLock_Service.slotO != null ?
                        OnLock_Service.slotO.findViewById(R.id.imghands_minutes) : null;
                distView = finView instanceof ImageView ? (ImageView) finView : null;
                if (distView != null) distView.setImageBitmap(minuteBitmap);
                if (OnLock_Service.remoteViews != null) {
                    RemoteViewHelper.setBitmap(
                            OnLock_Service.remoteViews,
                            R.id.imghands_hour,
                            hourBitmap
                    );
                }
                if (OnLock_Service.remoteViews != null) {
                    RemoteViewHelper.setBitmap(
                            OnLock_Service.remoteViews,
                            R.id.imghands_minutes,
                            minuteBitmap
                    );
                }
                // Hands of the second clock
                if (settings.dualClock) {
                    if (OnLock_Service.slotP != null) {
                        {
                            View finViewP = OnLock_Service.slotP.findViewById(R.id.imghands_hour2);
                            ImageView distViewP = finViewP instanceof ImageView ? (ImageView) finViewP : null;
                            if (distViewP != null) distViewP.setImageBitmap(
                                    createDialBitmap(
                                            context,
                                            Hour12float2 / 12f * 360f,
                                            0,
                                            100,
                                            1
                                    )
                            );
                        }
                        {
                            View finViewP = OnLock_Service.slotP != null ?
                                    OnLock_Service.slotP.findViewById(R.id.imghands_minutes2) : null;
                            ImageView distViewP = finViewP instanceof ImageView ? (ImageView) finViewP : null;
                            if (distViewP != null) distViewP.setImageBitmap(
                                    createDialBitmap(
                                            context,
                                            MinuteFloat2 / 60f * 360f,
                                            1,
                                            101,
                                            1
                                    )
                            );
                        }
                    }
                }
                // The second hand is drawn for modes 0 and 3. Only the primary second hand reaches
                // the remote views.
                if (settings.secondsMode == 0 || settings.secondsMode == 3) {
                    Bitmap secondBitmap = createDialBitmap(
                            context,
                            secondFloat1 / 60f * 360f,
                            2,
                            2,
                            0
                    );
                    View finViewS = OnLock_Service.slotO != null ?
                            OnLock_Service.slotO.findViewById(R.id.imghands_seconds) : null;
                    ImageView distViewS = finViewS instanceof ImageView ? (ImageView) finViewS : null;
                    if (distViewS != null)
                        distViewS.setImageBitmap(secondBitmap);
                    finViewS = OnLock_Service.slotP != null ?
                            OnLock_Service.slotP.findViewById(R.id.imghands_seconds2) : null;
                    distViewS = finViewS instanceof ImageView ? (ImageView) finViewS : null;
                    if (distViewS != null)
                        distViewS.setImageBitmap(createDialBitmap(
                                context,
                                secondFloat2 / 60f * 360f,
                                2,
                                102,
                                1
                        ));
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.imghands_seconds,
                                secondBitmap
                        );
                }
            }
            ClockSettings current = zenbetro.settings;
            Locale myLocale;
            // forceEnglish wins over forceJapanese. Otherwise the device locale is used.
            if (current.forceEnglish) myLocale = Locale.ENGLISH;
            else if (current.forceJapanese) myLocale = Locale.JAPANESE;
            else myLocale = Locale.getDefault();
            // Time and date are both formatted from timeStampB3, each in its own zone: timeZoneId
            // here and dateZoneId for the date.
            String dispTimeString = formatDate(
                    timeStampText,
                    myLocale,
                    current.timeZoneId,
                    OnLock_Service.timeStampB3
            );
            // Mode 2 blanks the text, battery, volume and dial images on screen and in the remote
            // views. Labels, battery, volume and zone suffixes are not computed.
            if (current.displayMode == 2) {
                final int[] BidView = {
                        R.id.widgettextTime,
                        R.id.widgettextDate,
                        R.id.widgettextVolume,
                        R.id.widgettextVolume1,
                        R.id.imgdial
                };
                for (int idx : BidView) {
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(OnLock_Service.remoteViews, idx, null);
                    {
                        View finView = OnLock_Service.slotH != null ?
                                OnLock_Service.slotH.findViewById(idx) : null;
                        ImageView distView = finView instanceof ImageView ?
                                (ImageView) finView : null;
                        if (distView != null) distView.setImageBitmap(null);
                    }
                    {
                        View finView = OnLock_Service.slotI != null ?
                                OnLock_Service.slotI.findViewById(idx) : null;
                        ImageView distView = finView instanceof ImageView ?
                                (ImageView) finView : null;
                        if (distView != null) distView.setImageBitmap(null);
                    }
                }
            } else {
                // Views that receive the time text and the date text
                ImageView viewT;
                ImageView viewD;
                // When swapped, the time goes into the date view of slotI and the date into the
                // time view of slotH.
                if (current.swapTimeDate) {
                    View finView = OnLock_Service.slotI != null ?
                            OnLock_Service.slotI.findViewById(R.id.widgettextDate) : null;
                    viewT = finView instanceof ImageView ?
                            (ImageView) finView : null;
                    finView = OnLock_Service.slotH != null ?
                            OnLock_Service.slotH.findViewById(R.id.widgettextTime) : null;
                    viewD = finView instanceof ImageView ?
                            (ImageView) finView : null;
                } else {
                    View finView = OnLock_Service.slotH != null ?
                            OnLock_Service.slotH.findViewById(R.id.widgettextTime) : null;
                    viewT = finView instanceof ImageView ?
                            (ImageView) finView : null;
                    finView = OnLock_Service.slotI != null ?
                            OnLock_Service.slotI.findViewById(R.id.widgettextDate) : null;
                    viewD = finView instanceof ImageView ? (ImageView) finView : null;
                }
                // Label modes 1 and 2 refresh the label before it is appended to the time text.
                // Other modes leave the time text unchanged.
                switch (current.labelMode) {
                    case 1:
                    case 2:
                        updateDateString(context);
                        dispTimeString += OnLock_Service.label;
                        break;
                    default:
                        break;
                }
                Locale locale;
                if (current.forceEnglish) locale = Locale.ENGLISH;
                else if (current.forceJapanese) locale = Locale.JAPANESE;
                else locale = Locale.getDefault();
                String dispDateString = formatDate(
                        dateStampText,
                        locale,
                        current.dateZoneId,
                        OnLock_Service.timeStampB3
                );
                if (current.batteryMode != 0) {
                    String battLevelString;
                    // Only a level from 0 to 100 is printed as a percentage. Any other value gives
                    // an empty level string, but a temperature can still follow.
                    if (0 <= OnLock_Service.delayMs &&
                            OnLock_Service.delayMs < 101
                    ) {
                        // The trailing space separates the percentage from the temperature
                        // appended below.
                        battLevelString = current.showTemperature ?
                                OnLock_Service.delayMs + "% " :
                                OnLock_Service.delayMs + "%";
                        if (current.useParentheses) battLevelString = "(" + battLevelString + ")";
                    } else {
                        battLevelString = "";
                    }
                    if (current.showTemperature) {
                        String battTemp;
                        if (current.useFahrenheit) {
                            // intervalMs is treated as tenths of a degree Celsius. For example,
                            // 312 gives 31.2 °C, then 88.16 °F, then 8816 after scaling by 100. It
                            // is rounded, and the integer division by 100 drops the fraction, so
                            // the text is "88°F".
                            double d = (OnLock_Service
                                    .intervalMs / 10.0 * 9.0 / 5.0 + 32.0) * 100.0;
                            if (Double.isNaN(d)) {
                                throw new IllegalArgumentException("Cannot round NaN value.");
                            }
                            battTemp = (int) (Math.round(d) / 100L) + "°" + 'F';
                        } else {
                            // Celsius keeps the double's own text with one decimal, so 300 prints
                            // as "30.0°C".
                            battTemp = OnLock_Service
                                    .intervalMs / 10.0 + "°" + 'C';
                        }
                        // The closing parenthesis is removed so the temperature lands inside it.
                        // For example, "(85% )" becomes "(85% 31.2°C)". With the level out of
                        // range, only the temperature is shown, still wrapped when useParentheses
                        // is set.
                        battLevelString = StringUtils.replace(battLevelString, ")",
                                "") + battTemp + (current.useParentheses ? ")" : "");
                    }
                    // Battery mode 1 borrows the time text size, modes 2 to 4 the date size, and
                    // any other nonzero mode batterySize.
                    int textSize = current.batteryMode;
                    textSize = (textSize == 1) ?
                            current.timeSize :
                            (2 <= textSize && textSize < 5) ?
                                    current.dateSize :
                                    current.batterySize;
                    // colors[44..47] are passed as alpha, red, green and blue. The battery, volume
                    // and dial images share this one color.
                    Bitmap bitmap = renderItemBitmap(
                            context,
                            battLevelString,
                            textSize,
                            Color.argb(
                                    current.colors[44],
                                    current.colors[45],
                                    current.colors[46],
                                    current.colors[47]
                            ),
                            4
                    );
                    View finView = OnLock_Service.slotJ != null ?
                            OnLock_Service.slotJ.findViewById(R.id.widgettextVolume) : null;
                    ImageView distView = finView instanceof ImageView ? (ImageView) finView : null;
                    if (distView != null) distView.setImageBitmap(bitmap);
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextVolume,
                                bitmap
                        );
                }
                if (current.volumeMode != 0) {
                    AudioManager audioManager = (AudioManager)
                            context.getSystemService(Context.AUDIO_SERVICE);
                    // Both the level and the maximum are read from the stream that getFaceStyle()
                    // returns. In percent form, 7 of 15 shows "46%" after truncation.
                    int level = audioManager.getStreamVolume(getFaceStyle());
                    int maxlevel = audioManager.getStreamMaxVolume(getFaceStyle());
                    String volume = current.volumePercent ?
                            ((int) (level * 100.0f / maxlevel) + "%") : (level + "/" + maxlevel);
                    if (current.useParentheses) volume = "(" + volume + ")";
                    // Volume mode 1 uses the time size, modes 2 to 4 the date size, and other
                    // nonzero modes volumeSize.
                    int textSize = current.volumeMode;
                    textSize = (1 <= textSize && textSize < 5) ?
                            ((textSize == 1) ?
                                    current.timeSize :
                                    current.dateSize) :
                            current.volumeSize;
                    Bitmap bitmap = renderItemBitmap(
                            context,
                            volume,
                            textSize,
                            Color.argb(
                                    current.colors[44],
                                    current.colors[45],
                                    current.colors[46],
                                    current.colors[47]
                            ),
                            5
                    );
                    View finView = OnLock_Service.slotK != null ?
                            OnLock_Service.slotK.findViewById(R.id.widgettextVolume1) : null;
                    ImageView distView = finView instanceof ImageView ?
                            (ImageView) finView : null;
                    if (distView != null) distView.setImageBitmap(bitmap);
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextVolume1,
                                bitmap
                        );
                }
                // Suffix mode 1 tags the time, 2 tags the date, and 3 tags both, each with its own
                // zone.
                if (ListUtils.listOf(new Integer[]{1, 3}).contains(
                        current.suffixMode))
                    dispTimeString += zoneSuffix(current.timeZoneId);
                if (ListUtils.listOf(new Integer[]{2, 3}).contains(
                        current.suffixMode))
                    dispDateString += zoneSuffix(current.dateZoneId);
                // The time bitmap is rendered here because it is reused below for the rotated
                // background and the remote views, after updateTextItem handles the on-screen
                // views.
                Bitmap bitmap = renderItemBitmap(
                        context,
                        dispTimeString,
                        current.timeSize,
                        zenbetro
                                .timeColor,
                        0
                );
                Bitmap bitmapD = renderItemBitmap(
                        context,
                        dispDateString,
                        current.dateSize,
                        zenbetro
                                .dateColor,
                        1
                );
                ClockView controller;
                ClockView controllerD;
                int r0;
                int r1;
                // The swap exchanges the target views, so the time text goes to the date view and
                // the date text to the time view.
                if (current.swapTimeDate) {
                    controller = OnLock_Service.slotI;
                    controllerD = OnLock_Service.slotH;
                    r0 = R.id.widgettextDate;
                    r1 = R.id.widgettextTime;
                } else {
                    controller = OnLock_Service.slotH;
                    controllerD = OnLock_Service.slotI;
                    r0 = R.id.widgettextTime;
                    r1 = R.id.widgettextDate;
                }
                updateTextItem(
                        controller,
                        r0,
                        dispTimeString,
                        current.timeSize,
                        0,
                        zenbetro.timeColor
                );
                updateTextItem(
                        controllerD,
                        r1,
                        dispDateString,
                        current.dateSize,
                        1,
                        zenbetro.dateColor
                );
                ClockItem holder = OnLock_Service.holderV;
                if (holder != null) {
                    // Time text turned sideways as background
                    Bitmap rotateBitmap = null;
                    if (bitmap != null) {
                        // Rotation mode 1 turns the time text by -90°, any other mode by +90°.
                        float dialAngle = current.rotationMode == 1 ?
                                -90f : 90f;
                        // Bitmap.createBitmap throws on a recycled or zero-sized source, so those
                        // cases are skipped. A failed rotation leaves the frame's current
                        // background.
                        if (!bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                            try {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(dialAngle);
                                rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), matrix, true);
                            } catch (Exception e) {
                                rotateBitmap = null;
                            }
                        }
                    }
                    if (rotateBitmap != null) {
                        holder
                                .frame.setBackground(new BitmapDrawable(context.getResources(),
                                rotateBitmap));
                    }
                }
                // The remote views mirror the on-screen swap: the time view gets the date bitmap
                // and the date view gets the time bitmap.
                if (current.swapTimeDate) {
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextTime,
                                bitmapD
                        );
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextDate,
                                bitmap
                        );
                } else {
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextTime,
                                bitmap
                        );
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextDate,
                                bitmapD
                        );
                }
                View finView = OnLock_Service.slotL != null ?
                        OnLock_Service.slotL.findViewById(R.id.imgdial) : null;
                ImageView dialImage = finView instanceof ImageView ? (ImageView) finView : null;
                // The dial is drawn with an empty string at dialSize. When the dial is off, its
                // image is cleared along with the day and date images in slotL.
                if (current.showDial) {
                    int argb = Color.argb(
                            current.colors[44],
                            current.colors[45],
                            current.colors[46],
                            current.colors[47]
                    );
                    if (dialImage != null) dialImage.setImageBitmap(renderItemBitmap(
                            context,
                            "",
                            current.dialSize,
                            argb,
                            6
                    ));
                } else {
                    if (dialImage != null) dialImage.setImageBitmap(null);
                    finView = OnLock_Service.slotL != null ?
                            OnLock_Service.slotL.findViewById(R.id.imgday) : null;
                    dialImage = finView instanceof ImageView ? (ImageView) finView : null;
                    if (dialImage != null) dialImage.setImageBitmap(null);
                    finView = OnLock_Service.slotL != null ?
                            OnLock_Service.slotL.findViewById(R.id.imgdate) : null;
                    dialImage = finView instanceof ImageView ? (ImageView) finView : null;
                    if (dialImage != null) dialImage.setImageBitmap(null);
                }
            }
            // This is reached only when the whole update completed, so stateX0 holds the second of
            // calendarNow at the last full redraw.
            OnLock_Service.stateX0 = second;
        } catch (Exception ignored) {
        }
    }
}
