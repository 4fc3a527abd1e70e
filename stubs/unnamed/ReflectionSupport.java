// Stand-in for Gson's ReflectionHelper: the members the bundled code uses; does nothing.
package unnamed;

public class ReflectionSupport {
    public static ReflectionAccessor ACCESSOR;
}
