// Stand-in for Guava's futures callback: the members the bundled code uses; does nothing.
package unnamed;

public class NamedTaskCallback {
    public NamedTaskCallback(String name, byte kind) {
    }
}
