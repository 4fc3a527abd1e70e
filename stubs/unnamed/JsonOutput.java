// Stand-in for Gson's JsonWriter: the members the bundled code uses; does nothing.
package unnamed;

public class JsonOutput {
    public void writeString(String value) {
    }
}
