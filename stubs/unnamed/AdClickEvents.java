// Stand-in for the mobile-ads SDK's ad-click event source type.
package unnamed;

public class AdClickEvents {
}
