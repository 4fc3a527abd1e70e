/*
 * Keeps each view under one owner at a time. `detach` takes a view out of whatever holds it: a
 * layout, or the window manager when the view is a window root. `reattach` calls `detach` before
 * adding the view to a new group, since Android refuses to add a view that still has a parent. The
 * other static members keep no state: they return fixed values or answer a font request with a
 * failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

/**
 * Moves the clock's views between their own overlay windows and the fullscreen activity's layout.
 * A view can have only one parent, so it leaves the old one first.
 */
public final class ViewDetacher {

    /**
     * Only static members, so no instance is ever made.
     */
    private ViewDetacher() {
    }

    /**
     * Takes the view out of its parent layout, or out of the window manager when it is the root
     * of a window of its own.
     */
    public static void detach(View view) {
        // A null view is ignored rather than failing, so callers may pass a window view that was
        // never created.
        if (view == null) {
            return;
        }
        // A view added with WindowManager.addView has a parent that is not a ViewGroup (its
        // window's root), which is why that case goes to the window manager instead.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        } else if (parent != null) {
            try {
                WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                // removeViewImmediate removes the window at once rather than later, so the view
                // has no parent by the time reattach calls addView.
                windowManager.removeViewImmediate(view);
            } catch (Exception ignored) {
                // Not a window of this context's window manager: nothing to take it out of.
            }
        }
    }

    /** Puts the view into group, from wherever it was. */
    public static void reattach(ViewGroup group, View view) {
        // Returning when the view already sits in group avoids a remove and re-add, which would
        // move it to the end of the group's children.
        if (group == null || view == null || view.getParent() == group) {
            return;
        }
        detach(view);
        // The view is added as the group's last child.
        group.addView(view);
    }

    // Library part (androidx.core fonts, ads loading UI): members only the bundled library code
    // calls.

    public static final PrepareResult FAILED = new PrepareResult();

    /**
     * Stands in for the downloadable-font provider, which this host does not have: the request is
     * answered on the font thread as "provider not found", so the clock keeps its default font.
     */
    public static void load(Context context, FontQuery query, NotificationHelper callback, Handler handler) {
        // The failure is posted rather than called directly, so the callback runs on handler's
        // thread and after load has returned.
        handler.post(() -> callback.onTypefaceRequestFailed(android.provider.FontsContract.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND));
    }

    public static int r(Activity activity) {
        return 0;
    }

    public static int i(Activity activity, int value) {
        return 0;
    }
}
