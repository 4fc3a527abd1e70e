// Stand-in for Gson's JsonElement: the members the bundled code uses; does nothing.
package unnamed;

public abstract class TreeElement {
    public String evaluate() {
        return null;
    }
}
