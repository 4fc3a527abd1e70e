// Stand-in for the mobile-ads SDK's banner ad loader: loads nothing.
package unnamed;

public class BannerAdLoader {
    public Object prepareRequest() {
        return null;
    }

    public AdResult loadAd(Object request) {
        return null;
    }
}
