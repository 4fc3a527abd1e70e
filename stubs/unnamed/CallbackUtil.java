// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement callback helper: the members the bundled code uses; does nothing.
package unnamed;

public class CallbackUtil {
    public static void flush() {
    }
}
