// Stand-in for the mobile-ads SDK's future transforms (R8 name): hold none.
package unnamed;

public class vv0 {
    public static vv0 p;
    public static vv0 r;
}
