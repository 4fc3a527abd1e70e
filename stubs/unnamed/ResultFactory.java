// Stand-in for the mobile-ads SDK's ad-error factory: makes nothing.
package unnamed;

public class ResultFactory {
    public static Object create(int code, Object message, Object cause) {
        return null;
    }
}
