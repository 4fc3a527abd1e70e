// Stand-in for the Google Mobile Ads SDK's internal proto type (renamed): the members the bundled code uses; does nothing.
package unnamed;

public class wk3 {
    public static wk3 B() {
        return null;
    }
}
