// Stand-in for the measurement SDK's script-interpreter value: the members the bundled fragments call; holds nothing.
package unnamed;

public class Value {
    public static Value UNDEFINED;

    public String asString() {
        return null;
    }

    public Value copy() {
        return null;
    }
}
