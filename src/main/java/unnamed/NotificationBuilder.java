/*
 * Callers fill the public fields and set flag bits, then build() copies them into a
 * Notification.Builder, choosing the channel constructor by release. The built notification is
 * returned with all collected flags added back. The timestamp is fixed when the object is made,
 * and limitLength is a standalone helper for the texts.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Collects the parts of a notification in public fields and builds it with the platform builder.
 * notification holds the small icon, the flags and, before Android 12, the custom content view.
 */
public final class NotificationBuilder {
    /** Longer texts are cut, as the system would refuse to keep them anyway. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public PendingIntent contentIntent;
    public RemoteViews customContentView;
    public RemoteViews customBigContentView;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The time is taken here, not in build(), so a builder reused for later updates keeps its
        // first time unless when is reset.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /**
     * Returns null and short texts unchanged. A longer text is cut to its first 5120 chars, so a
     * 6000-char text loses its last 880.
     */
    public static CharSequence limitLength(CharSequence text) {
        if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    /** Sets or clears one Notification.FLAG_* bit. */
    public final void setFlag(int mask, boolean value) {
        if (value) {
            this.notification.flags |= mask;
        } else {
            // ~mask clears only the bits in mask; every other flag keeps its value.
            this.notification.flags &= ~mask;
        }
    }

    @SuppressWarnings("deprecation")
    public final Notification build() {
        // From Android 8.0 the channel constructor is needed, because a notification without a
        // channel is not shown there. Before that, channelId is not used.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this.context, this.channelId)
                : new Notification.Builder(this.context);
        builder.setWhen(this.notification.when);
        // An icon of 0 means none was chosen, so setSmallIcon is skipped.
        if (this.notification.icon != 0) {
            builder.setSmallIcon(this.notification.icon);
        }
        builder.setContentTitle(this.contentTitle);
        builder.setContentText(this.contentText);
        builder.setContentIntent(this.contentIntent);
        builder.setPriority(this.priority);
        // The builder's own setters are fed from the flag bits, so its state matches what setFlag
        // recorded.
        builder.setOngoing((this.notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        builder.setAutoCancel((this.notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        builder.setOnlyAlertOnce((this.notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        // customContentView wins; notification.contentView is used only when that field is null.
        if (this.customContentView != null) {
            builder.setCustomContentView(this.customContentView);
        } else if (this.notification.contentView != null) {
            builder.setCustomContentView(this.notification.contentView);
        }
        if (this.customBigContentView != null) {
            builder.setCustomBigContentView(this.customBigContentView);
        }
        Notification built = builder.build();
        // OR-ing the collected flags back keeps every bit set through setFlag, including ones the
        // builder has no setter for. Bits the builder set itself stay as well.
        built.flags |= this.notification.flags;
        return built;
    }
}
