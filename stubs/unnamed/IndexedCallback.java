// Stand-in for a mobile-ads SDK callback selected by a byte: calls nothing.
package unnamed;

public class IndexedCallback {
    public IndexedCallback(Object owner, byte kind) {
    }
}
