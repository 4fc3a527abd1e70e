// Stand-in for the Google Mobile Ads SDK's internal proto helper (renamed): the members the bundled code uses; does nothing.
package unnamed;

public class md {
    public static int v(int method) {
        return 0;
    }
}
