// Stand-in for the mobile-ads SDK's ad-overlay starter: starts nothing.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class OverlayStarter {
    public static void start(Context context, AdOverlayInfoParcel info, boolean newTask, OverlayCallback callback) {
    }
}
