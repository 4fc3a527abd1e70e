// Stand-in for a Dagger lazy provider handed to the mobile-ads SDK's scheduler component.
package unnamed;

public class LazyDependency {
}
