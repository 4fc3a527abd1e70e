// Stand-in for a mobile-ads SDK constant holder (R8 name): holds nothing.
package unnamed;

public class mf {
    public static Object a;
}
