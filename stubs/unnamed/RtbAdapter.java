// Stand-in for the mobile-ads SDK's RTB adapter type.
package unnamed;

public class RtbAdapter {
}
