// Stand-in for the mobile-ads SDK's ad-event listener interface.
package unnamed;

public interface AdEventListener {
    void onEvent(AdSizeParcel adSizeParcel);
}
