// Stand-in for the mobile-ads SDK's signal collector type.
package unnamed;

public class SignalCollector {
}
