/*
 * Runs one of several UI actions on a zenbetro activity, picked by the byte given at construction,
 * so one Runnable type can be posted for each action. The activity is held until run finishes.
 * Actions that use optional views check them for null first; the search field is the exception and
 * must already be set.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import com.zenbetro.zenbetro;

public final class ActivityTask implements Runnable {
    public final byte action;
    public final zenbetro activity;

    public ActivityTask(zenbetro owner, byte kind) {
        action = kind;
        activity = owner;
    }

    @Override
    public final void run() {
        byte action = this.action;
        zenbetro activity = this.activity;
        switch (action) {
            case 0:
                // Gets the launcher through the activity's registry and its lazy provider, then
                // launches with fresh options and two separate callback instances. Any Exception
                // from the lookup, the casts or the launch is passed to onLaunchFailed and does
                // not escape run.
                try {
                    ((FlowLauncher) ((LazyProvider) ComponentRegistry.from(activity).launcherProvider).value()).launch(activity, new LaunchOptions(), new LaunchCallback(activity), new LaunchCallback(activity));
                } catch (Exception e) {
                    activity.onLaunchFailed();
                }
                return;
            case 1:
                activity.setActive(true);
                activity.updateViews();
                return;
            case 2:
                if (!activity.suppressRefresh) {
                    activity.refreshUi();
                }
                return;
            case 3:
                if (activity.inputField != null) {
                    // input_method is the system service name for InputMethodManager.
                    // SHOW_IMPLICIT asks for the keyboard without an explicit user request, so the
                    // system may decline.
                    InputMethodManager manager = (InputMethodManager) activity.getSystemService("input_method");
                    manager.showSoftInput(activity.inputField.editText, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            case 4:
                activity.showSettingsPage(2);
                return;
            case 5:
                ScrollView view = activity.scrollView;
                if (view != null) {
                    view.scrollTo(0, 0);
                }
                return;
            case 6:
                InputMethodManager manager = (InputMethodManager) activity.getSystemService("input_method");
                EditText searchEditText = activity.m_searchEditText;
                if (searchEditText == null) {
                    MiscUtils.throwUninitialized("m_searchEditText");
                    throw null;
                }
                manager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                return;
            // Any other byte, negative values included, only updates the views.
            default:
                activity.updateViews();
                return;
        }
    }
}
