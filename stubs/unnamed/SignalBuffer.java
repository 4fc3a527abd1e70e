// Stand-in for the mobile-ads SDK's signal buffer: holds nothing.
package unnamed;

public class SignalBuffer {
}
