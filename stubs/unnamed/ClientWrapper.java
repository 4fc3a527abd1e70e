// Stand-in for the mobile-ads SDK's client wrapper: wraps nothing.
package unnamed;

public class ClientWrapper {
    public ClientWrapper(ClientFactory factory) {
    }
}
