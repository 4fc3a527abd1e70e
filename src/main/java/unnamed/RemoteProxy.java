/*
 * Binder proxy that only passes its binder, descriptor and flags to the base class.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteProxy extends BinderBase implements IInterface {
    public RemoteProxy(IBinder iBinder, String interfaceDescriptor, byte flags) {
        super(iBinder, interfaceDescriptor, flags);
    }
}
