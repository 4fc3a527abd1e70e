/*
 * An immutable pair of a runtime receiver and its filter. ServiceStartRunnable creates one for
 * USER_PRESENT and stores it in OnLock_Service.receiverHolder.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A receiver the clock service registered at runtime, kept with its filter so that onDestroy can
 * unregister it.
 */
public final class ReceiverRegistration {
    public final BroadcastReceiver receiver;
    public final IntentFilter filter;

    public ReceiverRegistration(BroadcastReceiver receiver, IntentFilter filter) {
        this.receiver = receiver;
        this.filter = filter;
    }
}
