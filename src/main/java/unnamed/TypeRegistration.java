/*
 * Pairs a class with the factory that makes its instances; both are fixed once set.
 */
package unnamed;

public final class TypeRegistration {
    public final InstanceFactory factory;
    public final Class type;

    public TypeRegistration(Class type, InstanceFactory factory) {
        this.factory = factory;
        this.type = type;
    }
}
