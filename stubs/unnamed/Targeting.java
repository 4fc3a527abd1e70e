// Stand-in for the mobile-ads SDK's request targeting read by the overlay launcher: holds nothing.
package unnamed;

public class Targeting {
    public int orientation;
}
