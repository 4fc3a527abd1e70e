// Stand-in for the mobile-ads SDK's services singleton: the members its factories read; holds nothing.
package unnamed;

public class SdkServices {
    public static SdkServices instance;
    public SdkUtils utils;
    public ErrorReporter errorReporter;

    public static class ErrorReporter {
        public void report(String tag, Throwable error) {
        }
    }
}
