// Stand-in for the mobile-ads SDK's overlay-closed callback type.
package unnamed;

public class OverlayCallback {
}
