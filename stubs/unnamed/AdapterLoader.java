// Stand-in for the mobile-ads SDK's adapter loader: loads nothing.
package unnamed;

public class AdapterLoader {
    public AdapterLoader(AdapterRegistry registry, ListenerRegistry listeners) {
    }
}
