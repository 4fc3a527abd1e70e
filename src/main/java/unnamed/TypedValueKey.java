/*
 * Key type that passes priority, type and name to TypedKeyBase unchanged.
 */
package unnamed;

public final class TypedValueKey extends TypedKeyBase {
    public TypedValueKey(int priority, Class type, String name) {
        super(priority, type, name);
    }
}
