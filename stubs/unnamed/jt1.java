// Stand-in for the mobile-ads SDK's shared executors (R8 name): hold none.
package unnamed;

public class jt1 {
    public static it1 a;
}
