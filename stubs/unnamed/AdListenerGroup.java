// Stand-in for the mobile-ads SDK's ad-listener group: notifies nothing.
package unnamed;

public class AdListenerGroup {
    public AdListenerGroup(AdClickEvents clickEvents, ImpressionEvents impressionEvents, CloseEvents closeEvents, LeaveEvents leaveEvents, OpenEvents openEvents, ResumeEvents resumeEvents, ExposureEvents exposureEvents, RewardEvents rewardEvents, EventDispatcher dispatcher, ShowListener showListener) {
    }

    public void notifyListeners() {
    }
}
