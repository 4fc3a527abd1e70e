// Stand-in for the mobile-ads SDK's IUnifiedNativeAdMapper binder proxy: maps nothing.
package unnamed;

import android.os.IBinder;

public class NativeAdMapperProxy extends BinderBase implements NativeAdMapper {
    public NativeAdMapperProxy(IBinder binder) {
        super(binder, null, (byte) 0);
    }
}
