// Stand-in for the Google Mobile Ads SDK's internal proto builder: the members the bundled code uses; does nothing.
package unnamed;

public class ItemListBuilder {
    public ItemListBuilder(rs3 defaultInstance) {
    }
}
