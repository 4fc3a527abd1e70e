// Stand-in for the mobile-ads SDK's second logger: logs nothing.
package unnamed;

public class AdLogger {
    public static int logLevel;

    public static void warn(String message, Throwable error) {
    }
}
