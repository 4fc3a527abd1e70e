/*
 * Wraps om0 message handling in two error paths. handleMessage swallows any Exception after
 * passing it, tagged with its method name, to hc4.B.h.d. a(Message) first gives a Throwable to
 * y80.c when services.h.e holds a context and the fh1.b flag reads true, then rethrows it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

public final class AdMobHandler extends om0 {
    public AdMobHandler(Looper looper, byte dummy) {
        super(looper, dummy);
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
        } catch (Exception e) {
            hc4.B.h.d("AdMobHandler.handleMessage", e);
        }
    }

    @Override
    public final void a(Message msg) {
        try {
            super.a(msg);
            return;
        } catch (Throwable e) {
            hc4 services = hc4.B;
            gb4 unusedHelper = services.c;
            Context context = services.h.e;
            if (context != null) {
                boolean enabled;
                try {
                    enabled = (Boolean) fh1.b.c();
                } catch (IllegalStateException stateException) {
                    // A flag read that fails counts as off, so the error is still rethrown
                    // unreported.
                    enabled = false;
                }
                if (enabled) {
                    y80.c(context, e);
                }
            }
            throw e;
        }
    }
}
