// Stand-in for the mobile-ads SDK's holder of an RTB banner result: holds nothing.
package unnamed;

import android.view.View;

public class BannerHolder {
    public InterscrollerAdProxy interscrollerAd;
    public View bannerView;
    public NativeAdMapper mapper;
}
