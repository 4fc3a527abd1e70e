/*
 * Sets a static flag on USER_PRESENT and does no other work, so onReceive returns at once; other
 * intents are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbetro.OnLock_Service;

/**
 * Registered by the clock service for USER_PRESENT. The service's tick then waits until the
 * keyguard is gone and rebuilds the clock windows for the unlocked screen.
 */
public final class StateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            OnLock_Service.waitForUnlock = true;
        }
    }
}
