// Stand-in for the Google Mobile Ads SDK's logging helper: the members the bundled code uses; does nothing.
package unnamed;

public class AdLog {
    public static int level;
    public static int logLevel;

    public static void warn(String message) {
    }

    public static void error(String message, Throwable error) {
    }

    public static void debug(String message) {
    }
}
