/*
 * One receiver class whose kind byte picks the behaviour; only kind 0 does anything. It checks the
 * action, then the reason extra, then that a callback is set, before acting. The callback runs on
 * the owner's handler when there is one, otherwise inline on the receiving thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Runtime receiver of the lock-screen clock. Kind 0 watches for the Home key, which would leave
 * the clock without the password, and hands the event to the holder's callback.
 */
public final class HolderReceiver extends BroadcastReceiver {

    public final ReceiverHolder holder;
    public final byte kind;

    public HolderReceiver(ReceiverHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or any kind other than 0 is dropped at once.
        if (intent == null || kind != 0) {
            return;
        }
        if (!"android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction())) {
            return;
        }
        // Recents and other dialogs send the same action; only the Home key sends "homekey".
        if (!"homekey".equals(intent.getStringExtra("reason"))) {
            // Example: the reason "recentapps" stops here; only "homekey" continues.
            return;
        }
        Runnable callback = holder.callback;
        if (callback == null) {
            return;
        }
        // Posted rather than run, so the activity finishes its own Home handling first.
        Handler handler = holder.owner.handler;
        if (handler != null) {
            handler.post(callback);
        } else {
            // Without a handler, the callback runs immediately inside onReceive.
            callback.run();
        }
    }
}
