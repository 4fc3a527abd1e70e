// Stand-in for androidx.core's FontRequest: the members the bundled code uses; does nothing.
package unnamed;

public class FontQuery {
    public String id;

    public FontQuery(String id) {
        this.id = id;
    }
}
