// Stand-in for the mobile-ads SDK's overlay click handler type.
package unnamed;

public class OverlayClickHandler {
}
