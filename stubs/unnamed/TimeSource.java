// Stand-in for the mobile-ads SDK's clock type.
package unnamed;

public class TimeSource {
}
