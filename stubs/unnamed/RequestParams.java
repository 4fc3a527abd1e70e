// Stand-in for the mobile-ads SDK's request parameters read by the bundled fragments: holds nothing.
package unnamed;

public class RequestParams {
    public Targeting targeting;
    public String adUnitId;
    public String unitId;
    public Format adFormat;

    public static class Format {
        public int value;
    }
}
