// Stand-in for a mobile-ads SDK factory selected by a byte: makes nothing.
package unnamed;

public class IndexedFactory {
    public IndexedFactory(byte kind) {
    }
}
