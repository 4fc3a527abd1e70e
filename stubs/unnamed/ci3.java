// Stand-in for Dagger's null check inside the mobile-ads SDK (R8 name): checks nothing.
package unnamed;

public class ci3 {
    public static void s(Object value) {
    }
}
