// Stand-in for the mobile-ads SDK's ad-listener holder type.
package unnamed;

public class AdListenerHolder {
}
