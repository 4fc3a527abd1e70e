// Stand-in for the common supertype of the Dagger providers and modules the mobile-ads SDK's factories read.
package unnamed;

public interface DependencySource {
    Object get();
}
