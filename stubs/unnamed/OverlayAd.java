// Stand-in for the mobile-ads SDK's full-screen (app-open) ad interface: shows nothing.
package unnamed;

import android.content.Context;

public interface OverlayAd {
    AdRequest getAdRequest();

    void show(boolean immersive, Context context, ShowListener showListener);
}
