// Stand-in for the mobile-ads SDK's debug logger (R8 name): logs nothing.
package unnamed;

public class ob2 {
    public static void a(String message) {
    }
}
