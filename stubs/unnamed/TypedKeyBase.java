// Stand-in for an unidentified bundled library's typed key base: the members the bundled code uses; does nothing.
package unnamed;

public class TypedKeyBase {
    public TypedKeyBase(int priority, Class type, String name) {
    }
}
