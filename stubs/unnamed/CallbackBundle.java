// Stand-in for the mobile-ads SDK's bundle of three callback parts: holds nothing.
package unnamed;

public class CallbackBundle {
    public CallbackBundle(Object first, Object second, Object third) {
    }
}
