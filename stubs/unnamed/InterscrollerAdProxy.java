// Stand-in for the mobile-ads SDK's IMediationInterscrollerAd binder proxy: shows nothing.
package unnamed;

import android.os.IBinder;

public class InterscrollerAdProxy extends BinderBase {
    public InterscrollerAdProxy(IBinder binder) {
        super(binder, null, (byte) 0);
    }
}
