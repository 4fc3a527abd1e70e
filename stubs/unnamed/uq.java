// Stand-in for the mobile-ads SDK's future helpers (R8 name): make no futures.
package unnamed;

public class uq {
    public static ad3 v(Object value) {
        return null;
    }

    public static hu W(hu input, vv0 function, it1 executor) {
        return null;
    }

    public static hu R(hu input, Class exceptionType, qk1 fallback, it1 executor) {
        return null;
    }
}
