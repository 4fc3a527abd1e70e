/*
 * Ad listener group that keeps the dispatcher it was given and, when notifyListeners is called,
 * sends it the default label.
 */
package unnamed;

public final class ForwardingAdListener extends AdListenerGroup {
    public final EventDispatcher callback;

    public ForwardingAdListener(AdClickEvents clickEvents, ImpressionEvents impressionEvents, CloseEvents closeEvents, LeaveEvents leaveEvents, OpenEvents openEvents, ResumeEvents resumeEvents, ExposureEvents exposureEvents, RewardEvents rewardEvents, EventDispatcher dispatcher, ShowListener showListener) {
        super(clickEvents, impressionEvents, closeEvents, leaveEvents, openEvents, resumeEvents, exposureEvents, rewardEvents, dispatcher, showListener);
        // The same dispatcher is also handed to the base constructor, so both share one instance.
        this.callback = dispatcher;
    }

    @Override
    public final void notifyListeners() {
        this.callback.dispatch(Labels.DEFAULT);
    }
}
