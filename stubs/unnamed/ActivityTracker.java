// Stand-in for the mobile-ads SDK's activity tracker type.
package unnamed;

public class ActivityTracker {
}
