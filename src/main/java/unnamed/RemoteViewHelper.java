/*
 * Wraps RemoteViews.setImageViewBitmap. The bitmap is stored in the RemoteViews and applied to
 * viewId when the remote host applies the views.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Bitmaps for RemoteViews (widgets, the notification panel and the clock's remote copy). A null
 * bitmap clears the image.
 */
public final class RemoteViewHelper {

    private RemoteViewHelper() {
    }

    public static void setBitmap(RemoteViews views, int viewId, Bitmap bitmap) {
        views.setImageViewBitmap(viewId, bitmap);
    }

    // Library part (ads): member only the bundled library code calls.

    public static void logError(String message, Throwable error) {
    }
}
