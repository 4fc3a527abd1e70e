// Stand-in for Dagger's Provider interface: yields an instance on get().
package unnamed;

public interface Provider extends DependencySource {
    Object get();
}
