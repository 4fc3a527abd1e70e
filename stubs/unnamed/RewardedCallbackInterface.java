// Stand-in for the mobile-ads SDK's IRewardedCallback interface.
package unnamed;

public interface RewardedCallbackInterface {
    void deliverPayload(CallbackParcel payload);
}
