// Stand-in for the mobile-ads SDK's signal registry type.
package unnamed;

public class SignalRegistry {
}
