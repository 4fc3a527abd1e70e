/*
 * Each instance carries the activity and a kind byte; run switches on the kind, and every kind
 * other than 0 does nothing.
 */
package unnamed;

import android.widget.TextView;

import com.zenbetro.CZenbetroFullscreen;

/**
 * Runnables of the lock-screen clock. Kind 0 is posted by showMessage 3 s ahead and clears the
 * message again.
 */
public final class FullscreenTask implements Runnable {

    public final CZenbetroFullscreen activity;
    public final byte kind;

    public FullscreenTask(CZenbetroFullscreen activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The message holder or its view may be absent when the task fires, so each is
                // checked first; the text is emptied, but the view is not hidden.
                ClockWidgetHolder messageLayout = activity.messageLayout;
                if (messageLayout != null) {
                    TextView textView = messageLayout.textView;
                    if (textView != null) {
                        textView.setText("");
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
