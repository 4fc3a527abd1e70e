// Stand-in for the mobile-ads SDK's pending ad-overlay holder: holds nothing.
package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class PendingOverlay {
    public void set(AdOverlayInfoParcel info) {
    }
}
