/*
 * Implements tk1 on jl0, passing the IBinder, descriptor and variant byte straight through.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends jl0 implements tk1 {
    public RemoteServiceProxy(IBinder binder, String descriptor, byte variant) {
        super(binder, descriptor, variant);
    }
}
