/*
 * Plain FrameLayout subclass with no behaviour of its own; its only constructor takes an explicit
 * default style attribute, so callers must pass one, such as 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of one floating clock window (time, date, battery, volume, progress bar, dial, lock shade).
 * The window manager sizes the window; the inflated layout inside fills it.
 */
public final class ClockView extends FrameLayout {

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
