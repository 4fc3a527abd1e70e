// Stand-in for the mobile-ads SDK's ad-load callback type.
package unnamed;

public class AdLoadCallback {
}
