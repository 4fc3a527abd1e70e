// Stand-in for the mobile-ads SDK's signal builder type.
package unnamed;

public class SignalBuilder {
}
