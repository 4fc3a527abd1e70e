// Stand-in for the mobile-ads SDK's ad-request info type.
package unnamed;

public class AdRequestInfo {
}
