/*
 * Android calls an OnCancelListener only when the dialog is cancelled, by Back, by touching
 * outside when that is allowed, or by cancel(); a plain dismiss() never triggers it.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenbetro.CZenbetroFullscreen;

/**
 * A cancelled password dialog leaves the lock in place: the clock views that the dialog hid come
 * back and the shade returns.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final CZenbetroFullscreen activity;

    public DialogCancelListener(CZenbetroFullscreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        CZenbetroFullscreen.showOverlayViews(true);
    }
}
