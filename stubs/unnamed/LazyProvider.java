// Stand-in for the consent SDK's lazily built component: value() yields the instance.
package unnamed;

public interface LazyProvider {
    Object value();
}
