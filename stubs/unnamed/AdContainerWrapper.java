// Stand-in for the mobile-ads SDK's ad-container wrapper selected by a byte: wraps nothing.
package unnamed;

import android.widget.FrameLayout;

public class AdContainerWrapper {
    public AdContainerWrapper(FrameLayout container, byte kind) {
    }
}
