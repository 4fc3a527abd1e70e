// Stand-in for the mobile-ads SDK's ad-request callback selected by a byte: calls nothing.
package unnamed;

public class AdRequestCallback {
    public Object listener;

    public AdRequestCallback(Object first, Object second, Object third, byte kind) {
    }
}
