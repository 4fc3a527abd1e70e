/*
 * Converts a Gregorian date to a Korean lunar date with ICU's DangiCalendar, with both calendars
 * on Seoul time so the day boundary is Korea's. The caller gets three ints, or null if any ICU
 * step throws.
 */
package unnamed;

import android.icu.util.Calendar;
import android.icu.util.DangiCalendar;
import android.icu.util.TimeZone;

/**
 * Korean lunar date. It differs from the Chinese one on the days where the new moon falls between
 * midnight in Beijing and midnight in Seoul, so Korean users get the calendar computed for Korea.
 */
public final class LunarConverter {

    private LunarConverter() {
    }

    /**
     * Converts a solar date (month 1-12) to {year, lunar month 1-12, lunar day}, the year counted
     * like the Gregorian one so the sexagenary cycle can be taken from it. Returns null when the
     * calendar is not available.
     */
    public static int[] solarToLunar(int year, int month, int day) {
        try {
            Calendar gregorian = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
            gregorian.clear();
            // The month is zero-based here, so March (3) becomes index 2. clear() first drops the
            // current time's minutes, seconds and milliseconds. Noon keeps the instant well inside
            // the day even if the zone's offset moves by an hour.
            gregorian.set(year, month - 1, day, 12, 0, 0);
            DangiCalendar dangi = new DangiCalendar();
            dangi.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
            dangi.setTimeInMillis(gregorian.getTimeInMillis());
            // The Dangi era starts 2333 years before the common era.
            int lunarYear = dangi.get(Calendar.EXTENDED_YEAR) - 2333;
            // MONTH is zero-based in ICU, hence the +1. A leap month is not marked in this array
            // and comes back with the same number as the month it repeats.
            return new int[]{lunarYear, dangi.get(Calendar.MONTH) + 1, dangi.get(Calendar.DAY_OF_MONTH)};
        } catch (Throwable e) {
            return null;
        }
    }
}
