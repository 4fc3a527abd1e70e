/*
 * Static helpers for building the settings pages out of ClockItems: one makes a row panel, one
 * adds an item and hands back a blank one for the next piece, and one appends localised labels. A
 * last helper reads a wrapped object from a binder reply.
 */
package unnamed;

import android.os.Parcel;
import android.widget.LinearLayout;

import com.zenbetro.zenbetro;

/**
 * Shortcuts for building the pages and dialogs out of ClockItems.
 */
public final class ViewFactory {
    private ViewFactory() {
    }

    /** A new empty row: a panel whose children line up side by side. */
    public static ClockItem createRow(zenbetro activity) {
        // The new item is turned into a panel before anything is added to it.
        ClockItem row = new ClockItem(activity);
        row.asPanel();
        return row;
    }

    /**
     * Adds child to parent, then hands back a fresh item for the caller's next piece (a spacer or
     * the next button).
     */
    public static ClockItem attachItem(ClockItem parent, ClockItem child, LinearLayout.LayoutParams params,
            boolean withDivider, zenbetro activity) {
        parent.addItem(child, params, withDivider);
        // The child now belongs to parent; the returned item is new and unattached, so the caller
        // can chain it as the next child.
        return new ClockItem(activity);
    }

    /** Appends separator and the localised text of key, e.g. "earphone" + '+' + "speaker". */
    public static String appendLocalized(StringBuilder builder, char separator, zenbetro activity, String key) {
        // The builder keeps growing across calls: "earphone", then '+' and "speaker", gives
        // "earphone+speaker".
        builder.append(separator);
        builder.append(ClockHelper.getStringResourceByName(activity, key));
        // Returns the builder's whole text so far, not only the part just appended.
        return builder.toString();
    }

    /** Library side (ads binder): reads the reply's wrapped object and recycles the reply. */
    public static WrappedObject readWrappedObject(Parcel reply) {
        WrappedObject object = ObjectWrapperHelper.fromBinder(reply.readStrongBinder());
        // The reply is recycled once its binder is read, so the caller must not use the Parcel
        // after this call.
        reply.recycle();
        return object;
    }
}
