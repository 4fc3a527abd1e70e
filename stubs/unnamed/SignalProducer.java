// Stand-in for the mobile-ads SDK's signal producer type.
package unnamed;

public class SignalProducer {
}
