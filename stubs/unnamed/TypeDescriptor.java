// Stand-in for Gson's TypeToken: the members the bundled code uses; does nothing.
package unnamed;

public class TypeDescriptor {
    public Class rawType;
}
