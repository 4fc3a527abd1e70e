// Stand-in for Dagger's Lazy interface: yields an instance on get().
package unnamed;

public interface LazyValue extends DependencySource {
    Object get();
}
