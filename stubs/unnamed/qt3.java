// Stand-in for the Google Mobile Ads SDK's internal proto type (renamed): the members the bundled code uses; does nothing.
package unnamed;

public class qt3 {
    public qt3(rs3 defaultInstance, String info, Object[] objects) {
    }
}
