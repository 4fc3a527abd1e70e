/*
 * Registered on a ClockView's tree observer. The first global layout after that triggers one
 * refresh: screen metrics are read again, the label is cleared, and every window is refreshed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.zenbetro.ClockLayout;
import com.zenbetro.OnLock_BroadcastReceiver;
import com.zenbetro.OnLock_Service;

/**
 * Lays the clock out again once the first window has been measured after a configuration change,
 * when the new screen size is known. It runs once and then removes itself.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final OnLock_BroadcastReceiver receiver;
    private final Context context;
    private final ClockView view;

    public LayoutListener(OnLock_BroadcastReceiver receiver, Context context, ClockView view) {
        this.receiver = receiver;
        this.context = context;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed before anything else, so later layout passes, including those caused by the
        // refresh below, do not run it again; it is removed even when the service is gone.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (OnLock_Service.instance == null) {
            return;
        }
        ClockLayout.updateScreenMetrics();
        ClockLayout.clearLabel();
        OnLock_Service.controller.refreshAllWindows(false);
    }
}
