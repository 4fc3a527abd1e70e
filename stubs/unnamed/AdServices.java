// Stand-in for the mobile-ads SDK's internal services singleton: the member the overlay launcher reads; holds nothing.
package unnamed;

public class AdServices {
    public static AdServices INSTANCE;
    public OverlayStarter overlayStarter;
}
