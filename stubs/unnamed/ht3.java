// Stand-in for the Google Mobile Ads SDK's renamed protobuf list holder: the empty-list constant the bundled code reads; holds nothing.
package unnamed;

public class ht3 {
    public static xs3 q;
}
