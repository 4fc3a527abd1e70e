// Stand-in for Tink's KeyData proto: the members the bundled code uses; does nothing.
package unnamed;

public class KeyDataMessage {
    public static KeyDataMessage getDefaultInstance() {
        return null;
    }
}
