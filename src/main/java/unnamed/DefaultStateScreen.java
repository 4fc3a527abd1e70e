/*
 * State controller that hands all its collaborators to BaseStateController and also keeps the same
 * ScreenController in its own field; resetting to default applies Labels.DEFAULT to that
 * controller.
 */
package unnamed;

public final class DefaultStateScreen extends BaseStateController {
    public final ScreenController screenController;



    public DefaultStateScreen(StateContext context, NavigationCallback callback, ActionCallback actionCallback, TriggerSource triggerSource, ViewSource views, ClickSource clickSource, CoreElementSource coreElementList, ParentType parentType, StateHandler stateHandler, LambdaAction lambdaAction, ScreenController screenController) {
        super(context, callback, actionCallback, triggerSource, views, clickSource, coreElementList, parentType, stateHandler, lambdaAction, screenController);
        this.screenController = screenController;
    }

    @Override
    public final void resetToDefault() {
        this.screenController.applyLabel(Labels.DEFAULT);
    }
}
