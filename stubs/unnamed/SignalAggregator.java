// Stand-in for the mobile-ads SDK's signal aggregator: aggregates nothing.
package unnamed;

public class SignalAggregator {
    public SignalAggregator(SignalRegistry registry, SignalOptions options) {
    }
}
