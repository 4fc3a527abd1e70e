// Stand-in for the mobile-ads SDK's ad-request data: holds nothing.
package unnamed;

public class AdRequestData {
    public RewardConfig rewardConfig;
    public RequestOrigin origin;
}
