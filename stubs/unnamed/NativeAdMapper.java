// Stand-in for the mobile-ads SDK's IUnifiedNativeAdMapper binder interface.
package unnamed;

import android.os.IInterface;

public interface NativeAdMapper extends IInterface {
}
