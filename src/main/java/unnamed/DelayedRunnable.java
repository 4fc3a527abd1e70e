/*
 * When run, writes a saved value back into zenbetro.settings.cornerRadius, marks
 * ClockWidgetProvider.needsRedraw and asks ClockLayout to rebuild the running service's
 * notification.
 */
package unnamed;

import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWidgetProvider;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

/**
 * Second half of the notification refresh below API 26 (OptionDialogListener case 15): the
 * service flag was flipped so the notification is rebuilt from scratch; shortly after, the old
 * value comes back and the notification is rebuilt with it.
 */
public final class DelayedRunnable implements Runnable {
    /**
     * The value captured before the flip; run writes it back unchanged.
     */
    public final int serviceFlag;

    public DelayedRunnable(int serviceFlag) {
        this.serviceFlag = serviceFlag;
    }

    @Override
    public final void run() {
        zenbetro.settings.cornerRadius = this.serviceFlag;
        ClockWidgetProvider.needsRedraw = true;
        OnLock_Service service = OnLock_Service.instance;
        // If the service has stopped in the meantime, the value is still restored and only the
        // rebuild is skipped.
        if (service != null) {
            ClockLayout.updateNotification(service);
        }
    }
}
