/*
 * Answers v requests by code, returning a descriptor or builder tied to the shared DEFAULT
 * instance, or a fresh instance; the static block registers DEFAULT with rs3.
 */
package unnamed;

public final class ItemList extends rs3 {
    private xs3 items = ht3.q;
    private xs3 itemsView = items;
    private static final ItemList DEFAULT = new ItemList();

@Override
public final Object v(int method, rs3 arg) {
    switch (md.v(method)) {
        case 2:
            // Message info with an empty schema and two field entries
            final Object[] fieldNames = { "", "" };
            return new qt3(DEFAULT, "", fieldNames);
        case 3:
            return new ItemList();
        case 4:
            return new ItemListBuilder(DEFAULT);
        // Codes other than 2, 3 and 4 yield null.
        default:
            return null;
    }
}

    static {
        // DEFAULT is already set here because static initializers run in textual order.
        rs3.t(ItemList.class, DEFAULT);
    }

}
