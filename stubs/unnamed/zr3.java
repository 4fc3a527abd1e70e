// Stand-in for the Google Mobile Ads SDK's internal proto type (renamed): the members the bundled code uses; does nothing.
package unnamed;

public class zr3 {
    public static zr3 n;
}
