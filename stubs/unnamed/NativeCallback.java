// Stand-in for the mobile-ads SDK's INativeCallback interface.
package unnamed;

public interface NativeCallback {
    void onAdResult(AdSizeParcel adSizeParcel);
}
