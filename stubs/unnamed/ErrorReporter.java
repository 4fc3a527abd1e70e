// Stand-in for the Google Mobile Ads SDK's error reporter: the members the bundled code uses; does nothing.
package unnamed;

public class ErrorReporter {
    public static void report(String message, Throwable error) {
    }
}
