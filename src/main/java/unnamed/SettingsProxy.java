/*
 * Binder proxy that only passes its binder, descriptor and flags to the base class.
 */
package unnamed;

import android.os.IBinder;

public final class SettingsProxy extends BinderBase {
    public SettingsProxy(IBinder iBinder, String interfaceDescriptor, byte flags) {
        super(iBinder, interfaceDescriptor, flags);
    }
}
