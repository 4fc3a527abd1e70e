// Stand-in for the mobile-ads SDK's full-screen content callback type.
package unnamed;

public class FullScreenCallback {
}
