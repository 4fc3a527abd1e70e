// Stand-in for the mobile-ads SDK's remote ad-listener type.
package unnamed;

public class AdListenerProxy {
}
