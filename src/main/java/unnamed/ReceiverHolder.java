/*
 * Bundles what the fullscreen clock activity registers at runtime. The filter is fixed at
 * construction, while the owner fills in the receiver and the callback later; both stay null until
 * then.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.zenbetro.CZenbetroFullscreen;

/**
 * Pairs the lock-screen clock's runtime receiver with its filter and the callback it posts, so
 * dismissLock can unregister exactly what onCreate registered.
 */
public final class ReceiverHolder {

    public final CZenbetroFullscreen owner;
    public final IntentFilter filter;
    public Runnable callback;
    public BroadcastReceiver receiver;

    public ReceiverHolder(CZenbetroFullscreen owner) {
        this.owner = owner;
        // The system sends this when Home or Recents is pressed; the reason extra tells which.
        this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }
}
