// Stand-in for the mobile-ads SDK's ad state controller base: controls nothing.
package unnamed;

public class BaseStateController {
    public BaseStateController(StateContext context, NavigationCallback callback, ActionCallback actionCallback, TriggerSource triggerSource, ViewSource views, ClickSource clickSource, CoreElementSource coreElements, ParentType parentType, StateHandler stateHandler, LambdaAction lambdaAction, ScreenController screenController) {
    }

    public void resetToDefault() {
    }
}
