// Stand-in for the mobile-ads SDK's ad-unit info read by the overlay launcher: holds nothing.
package unnamed;

public class AdUnitInfo {
    public String name;
    public String id;
}
