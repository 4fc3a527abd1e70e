// Stand-in for the Google Mobile Ads SDK's internal proto type (renamed): the members the bundled code uses; does nothing.
package unnamed;

public class rk3 {
    public rk3(rs3 defaultInstance) {
    }
}
