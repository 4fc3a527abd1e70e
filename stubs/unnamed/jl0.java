// Stand-in for the mobile-ads SDK's binder proxy base (R8 name): sends nothing.
package unnamed;

import android.os.IBinder;

public class jl0 {
    public jl0(IBinder binder, String descriptor, byte kind) {
    }
}
