// Stand-in for the mobile-ads SDK's load-options listener type.
package unnamed;

public class LoadOptionsListener {
}
