// Stand-in for the mobile-ads SDK's navigation callback type.
package unnamed;

public class NavigationCallback {
}
