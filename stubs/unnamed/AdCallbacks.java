// Stand-in for the mobile-ads SDK's ad-load callbacks: notify nothing.
package unnamed;

public class AdCallbacks {
    public void notifyLoaded() {
    }

    public void notifyFailed(String message, int code) {
    }

    public void notifyError(AdErrorInfo error) {
    }

    public void onAdLoaded() {
    }

    public void onAdFailed(String message, int code) {
    }

    public void onAdError(AdSizeParcel error) {
    }
}
