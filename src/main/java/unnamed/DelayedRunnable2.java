/*
 * One Runnable class serves several posted jobs, chosen by the kind byte given at construction.
 * Every job first looks up the running OnLock_Service and does nothing once it is gone. Kinds
 * outside 0..3 are ignored.
 */
package unnamed;

import android.media.SoundPool;
import android.view.View;

import com.zenbetro.ClockLayout;
import com.zenbetro.OnLock_BroadcastReceiver;
import com.zenbetro.OnLock_Service;

/**
 * The floating clock's posted jobs. Kind 0: lay the clock out again after a configuration change;
 * 1: end the charging sound; 2: redraw the clock; 3: hide the clock after the auto-hide delay.
 */
public final class DelayedRunnable2 implements Runnable {
    public final byte kind;
    public final OnLock_BroadcastReceiver receiver;

    public DelayedRunnable2(byte kind) {
        this(null, kind);
    }

    public DelayedRunnable2(OnLock_BroadcastReceiver receiver, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OnLock_Service service = OnLock_Service.instance;
        // With no service, no kind runs at all: even kind 1 leaves chargeStreamId as it was.
        if (service == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                // The screen size and orientation may have changed; positions are fractions of it.
                ClockLayout.updateScreenMetrics();
                ClockLayout.clearCaches();
                // Unlike LayoutListener, this path clears the caches before refreshing rather than
                // only the label.
                OnLock_Service.controller.refreshAllWindows(false);
                break;
            case 1: {
                SoundPool soundPool = OnLock_Service.soundPool;
                // SoundPool.play returns 0 when it fails to start a stream, and this code resets
                // the id to 0 after stopping, so 0 means there is no charging sound to stop.
                if (soundPool != null && OnLock_Service.chargeStreamId != 0) {
                    soundPool.stop(OnLock_Service.chargeStreamId);
                }
                // Reset even when nothing was stopped, so a later run of kind 1 never stops a
                // stale stream id.
                OnLock_Service.chargeStreamId = 0;
                break;
            }
            case 2:
                OnLock_Service.controller.updateWidget(service);
                break;
            case 3:
                // The hide deadline is cleared first, then the views are hidden; INVISIBLE keeps
                // their layout space, unlike GONE.
                OnLock_Service.hideUntil = 0L;
                ClockLayout.setViewsVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
