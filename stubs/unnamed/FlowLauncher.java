// Stand-in for the consent SDK's consent-information client (UMP ConsentInformation): asks for the consent status, then calls one of the two listeners.
package unnamed;

import android.app.Activity;

public interface FlowLauncher {
    void launch(Activity activity, LaunchOptions options, SuccessListener onSuccess, FailureListener onFailure);

    interface SuccessListener {
        void onLaunchSucceeded();
    }

    interface FailureListener {
        void onLaunchFailed(Object error);
    }
}
