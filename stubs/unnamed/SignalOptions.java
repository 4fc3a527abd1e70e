// Stand-in for the mobile-ads SDK's signal options type.
package unnamed;

public class SignalOptions {
}
