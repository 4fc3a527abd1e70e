// Stand-in for the Google Mobile Ads SDK's internal proto type (renamed): the members the bundled code uses; does nothing.
package unnamed;

public class um3 {
    public static um3 C() {
        return null;
    }
}
