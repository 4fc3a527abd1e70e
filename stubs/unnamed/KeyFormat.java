// Stand-in for Tink's Parameters: the members the bundled code uses; does nothing.
package unnamed;

public abstract class KeyFormat {
    public boolean isOutputPrefixed() {
        return false;
    }
}
