/*
 * An adapter factory that refuses every create call with an AssertionError. Other classes can
 * construct it only through the int constructor.
 */
package unnamed;

public final class UnusedFactory implements AdapterFactory {
    private UnusedFactory() {
    }

    @Override
    public final ValueAdapter create(AdRenderer adRenderer, TypeHandle iid) {
        throw new AssertionError("Factory should not be used");
    }

    public UnusedFactory(int i) {
        this();
    }
}
