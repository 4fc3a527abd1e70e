// Stand-in for the mobile-ads SDK's ad-load result type.
package unnamed;

public class AdResult {
}
