/*
 * A plain pair of a RemoteViews and its app widget id, with public mutable fields and no
 * behaviour.
 */
package unnamed;

import android.widget.RemoteViews;

/**
 * A hide widget's views kept with its id, so a state change can re-send them without building
 * them again.
 */
public final class WidgetViews {
    public RemoteViews views;
    public int widgetId;
}
