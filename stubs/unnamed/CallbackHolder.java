// Stand-in for the mobile-ads SDK's holder of a mediation adapter and its callbacks: holds nothing.
package unnamed;

public class CallbackHolder {
    public Object callbacks;
    public Object callback;

    public CallbackHolder(Object adapter, Object callbacks, String name) {
    }
}
