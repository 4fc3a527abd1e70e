// Stand-in for the mobile-ads SDK's rewarded-ad listener: hears nothing.
package unnamed;

public class RewardedListener {
    public void onCompleted() {
    }

    public void onStringReceived(String message, int code) {
    }

    public void onPayload(CallbackParcel payload) {
    }
}
