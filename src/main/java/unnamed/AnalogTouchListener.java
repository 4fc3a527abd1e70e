/*
 * Forwards touches on an analog dial window to the service's controller, tagged with the dial's
 * widget type.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenbetro.OnLock_Service;

/**
 * Touch listener of an analog dial window: 2 for the first dial, which moves the main clock, and
 * 3 for the second dial.
 */
public final class AnalogTouchListener implements View.OnTouchListener {
    private final int widgetType;

    public AnalogTouchListener(int widgetType) {
        this.widgetType = widgetType;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Without a service instance the touch is left unconsumed and the controller is not asked.
        if (event == null || OnLock_Service.instance == null) {
            return false;
        }
        return OnLock_Service.controller.handleTouch(event.getActionMasked(), event, view, this.widgetType);
    }
}
