/*
 * Routes each touch on a clock window to ClockLayout, using the window id fixed at construction.
 * Text slots and dial layers pass the event to the controller's drag handlers with an item number.
 * The edge strip handles a tap itself, and the two buttons are dragged through
 * ClockLayout.handleButtonsTouch, where a release without a drag becomes a click.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zenbetro.ClockLayout;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

/**
 * Touch listener of the floating clock's windows. The id names the window: 1 to 5 the text slots
 * (time, date, battery, volume, progress bar), 6 to 9 the second dial's hand layers, 11 to 14 the
 * first dial's hand layers, 10 the screen-edge strip, 0 the on/off button and 15 the colour
 * button.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    private final byte id;

    public OverlayTouchListener(byte id) {
        this.id = id;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Without a running clock service there is no controller to pass the event to, so the
        // touch is not consumed.
        if (event == null || OnLock_Service.instance == null) {
            return false;
        }
        ClockLayout controller = OnLock_Service.controller;
        int action = event.getActionMasked();
        switch (this.id) {
            case 1:
                return controller.handleTimeTouch(event);
            case 2:
                return controller.handleDateTouch(event);
            case 3:
            case 4:
            case 5:
                // The battery, volume and progress windows are dragged as items 4 to 6.
                return controller.handleTouch(action, event, view, this.id + 1);
            case 11:
            case 12:
            case 13:
            case 14:
                // The first dial's hand layers drag the dial as its own window does.
                return controller.handleTouch(action, event, view, 2);
            case 6:
            case 7:
            case 8:
            case 9:
                // The second dial's hand layers drag that dial as item 3.
                return controller.handleTouch(action, event, view, 3);
            case 10:
                // A tap on the edge strip shows the clock for a few seconds.
                if (action == MotionEvent.ACTION_UP) {
                    controller.scheduleHide();
                    return true;
                }
                // Consuming ACTION_DOWN is what lets this view receive the later UP; moves and
                // other actions are declined.
                return action == MotionEvent.ACTION_DOWN;
            case 0:
            case 15: {
                // The buttons are dragged like the dial; a release that was not a drag is a click.
                boolean consumed = ClockLayout.handleButtonsTouch(action, event, view);
                if (action == MotionEvent.ACTION_UP && !consumed) {
                    click(view.getContext());
                }
                // True is returned for every action, so the button keeps receiving the whole
                // gesture.
                return true;
            }
            default:
                // Unknown ids leave the event to the view.
                return false;
        }
    }

    private void click(Context context) {
        if (this.id == 0) {
            // This toggles: the new hidden state is the inverse of OnLock_Service.hidden.
            OnLock_Service.controller.setStatusHidden(context, !OnLock_Service.hidden);
        } else {
            // The colour button opens the settings, where the clock's colours are chosen.
            Intent intent = new Intent(context, zenbetro.class);
            // NEW_TASK is needed because the view's context may not be an activity. SINGLE_TOP
            // reuses the settings screen if it is already on top instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }
}
