// Stand-in for the mobile-ads SDK's IBannerCallback interface.
package unnamed;

public interface BannerListener {
    void onAdResult(AdErrorInfo errorInfo);
}
