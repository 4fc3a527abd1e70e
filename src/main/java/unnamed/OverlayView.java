/*
 * Adds no behaviour to RelativeLayout. Only the three-argument constructor exists, so instances
 * are created in code with an explicit style attribute.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that hosts overlay content: the root of a ClockItem window, and the fullscreen
 * activity's lockLayout, where the clock windows are placed by RelativeLayout margins.
 */
public final class OverlayView extends RelativeLayout {

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
