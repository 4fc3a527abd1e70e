// Stand-in for the mobile-ads SDK's fallback function selected by a byte: maps nothing.
package unnamed;

public class PopUp {
    public PopUp(byte kind) {
    }
}
