// Stand-in for a Dagger provider of the mobile-ads SDK's component graph: resolves nothing.
package unnamed;

public class Dependency {
    public Object resolve() {
        return null;
    }

    public Object get() {
        return null;
    }

    public static LazyDependency wrap(ModuleSource source) {
        return null;
    }
}
