/*
 * Reaches the running clock through static calls. updateNotification marks the widget views stale
 * when asked and then has ClockLayout post the notification again. An instance receives the result
 * of a font request, stores the typeface in a static field and drops ClockLayout's caches so the
 * new font takes effect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;

import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWidgetProvider;
import com.zenbetro.zenbetro;

/**
 * Refreshes the clock service's ongoing notification (hour icon, volume, show/hide status) from
 * anywhere in the app. An instance is also the callback of a custom font request.
 */
public final class NotificationHelper {
    /** What the callback was made for; 1 is the custom clock font. */
    public final byte kind;

    public NotificationHelper(Context context, byte kind) {
        // The context is not kept; only the kind is stored.
        this.kind = kind;
    }

    /**
     * Posts the notification again. full also redraws the panel's widget views. Without a running
     * clock service there is no notification to refresh.
     */
    public static void updateNotification(Context context, boolean full) {
        if (full) {
            // The flag is set before ClockLayout.updateNotification runs, so that call already
            // sees it.
            ClockWidgetProvider.needsRedraw = true;
        }
        ClockLayout.updateNotification(context);
    }

    /** The requested font arrived: texts are drawn with it from the next redraw on. */
    public final void onTypefaceRetrieved(Typeface typeface) {
        zenbetro.customTypeface = typeface;
        // Dropping the caches makes the next redraw build its drawings again with the new
        // typeface.
        ClockLayout.clearCaches();
    }

    /** The font could not be loaded; the clock keeps the default typeface. */
    public final void onTypefaceRequestFailed(int reason) {
        // Unlike onTypefaceRetrieved, this leaves ClockLayout's caches as they are.
        zenbetro.customTypeface = null;
    }

    // Library part (SafeParcelWriter): members only the bundled library code calls.

    public static int beginHeader(Parcel parcel, int id) {
        return 0;
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return 0;
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
    }

    public static void writeParcelable(Parcel parcel, int id, Object value, int flags) {
    }

    public static void writeString(Parcel parcel, int id, String value) {
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
    }

    public static void finishHeader(Parcel parcel, int start) {
    }

    public static void endHeader(Parcel parcel, int start) {
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
    }
}
