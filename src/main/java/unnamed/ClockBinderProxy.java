/*
 * Binder proxy that only forwards its constructor arguments to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class ClockBinderProxy extends BinderBase {
    public ClockBinderProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
