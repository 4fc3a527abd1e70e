// Stand-in for Dagger's DoubleCheck lazy factory: wraps nothing.
package unnamed;

public class LazyFactory {
    public static LazyValue create(IndexedFactory factory) {
        return null;
    }
}
