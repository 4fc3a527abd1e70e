// Stand-in for the mobile-ads SDK's remote ad-click listener type.
package unnamed;

public class AdClickHandler {
}
