// Stand-in for the mobile-ads SDK's reward config type.
package unnamed;

public class RewardConfig {
}
