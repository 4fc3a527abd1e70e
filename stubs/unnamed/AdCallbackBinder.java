// Stand-in for the mobile-ads SDK's remote ad-callback type.
package unnamed;

public class AdCallbackBinder {
}
