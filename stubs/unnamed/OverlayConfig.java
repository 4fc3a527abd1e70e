// Stand-in for the mobile-ads SDK's overlay config read by the custom-tabs renderer: holds nothing.
package unnamed;

public class OverlayConfig {
    public String overlayTag;
}
