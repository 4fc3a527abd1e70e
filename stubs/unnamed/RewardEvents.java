// Stand-in for the mobile-ads SDK's reward event source type.
package unnamed;

public class RewardEvents {
}
