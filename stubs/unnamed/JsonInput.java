// Stand-in for Gson's JsonReader: the members the bundled code uses; does nothing.
package unnamed;

public class JsonInput {
    public int peekType() {
        return 0;
    }

    public void skipNull() {
    }

    public String nextString() {
        return null;
    }
}
