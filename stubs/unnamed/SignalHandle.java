// Stand-in for the mobile-ads SDK's signal handle type.
package unnamed;

public class SignalHandle {
}
