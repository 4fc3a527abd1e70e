// Stand-in for the mobile-ads SDK's adapter component: holds nothing.
package unnamed;

public class AdapterComponent {
    public AdapterComponent(ResponseListener listener, SignalCollector collector, AdRequestData request) {
    }
}
