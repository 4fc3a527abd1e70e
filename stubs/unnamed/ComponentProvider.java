// Stand-in for the mobile-ads SDK's component-graph owner resolved by the overlay launcher.
package unnamed;

public class ComponentProvider {
}
