// Stand-in for androidx.core's TypefaceCompat: the members the bundled code uses; does nothing.
package unnamed;

public class TypefaceSupport {
    public static TypefaceSupportImpl impl;
}
