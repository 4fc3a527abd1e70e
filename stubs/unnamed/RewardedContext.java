// Stand-in for the mobile-ads SDK's rewarded-ad context type.
package unnamed;

public class RewardedContext {
}
