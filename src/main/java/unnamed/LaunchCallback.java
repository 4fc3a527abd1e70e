/*
 * Implements both FlowLauncher listeners: success posts ActivityTask kind 1 to the main looper,
 * and failure goes straight to the activity's onLaunchFailed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.zenbetro.zenbetro;

/**
 * Both ends of the consent request that ActivityTask case 0 starts. Whatever the answer, the
 * activity goes on with its start-up (ActivityTask case 1); the consent SDK keeps the status.
 */
public final class LaunchCallback implements FlowLauncher.SuccessListener, FlowLauncher.FailureListener {
    public final zenbetro activity;

    public LaunchCallback(zenbetro activity) {
        this.activity = activity;
    }

    @Override
    public final void onLaunchSucceeded() {
        // Posting onto the main looper makes start-up run on the UI thread, whichever thread
        // reports success.
        new Handler(Looper.getMainLooper()).post(new ActivityTask(this.activity, (byte) 1));
    }

    @Override
    public final void onLaunchFailed(Object error) {
        // The error object is not read, and this call runs on the caller's thread.
        this.activity.onLaunchFailed();
    }
}
