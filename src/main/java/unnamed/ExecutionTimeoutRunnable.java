/*
 * Runs when a work item's execution timer fires. Under the owner's lock it removes its own entry
 * from the owner's runnable map. Only if that entry was still there does it remove and notify the
 * matching time-limit listener. A timer already removed, because the work was marked complete,
 * only logs.
 */
package unnamed;

public final class ExecutionTimeoutRunnable implements Runnable {

    public final ExecutionTimer owner;
    public final String workSpecId;

    public ExecutionTimeoutRunnable(ExecutionTimer owner, String workSpecId) {
        this.owner = owner;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            ExecutionTimeoutRunnable timedOutRunnable =
                    (ExecutionTimeoutRunnable) owner.runnables.remove(workSpecId);
            // A missing entry means the timer was already cleared, so the listener map is left
            // untouched.
            if (timedOutRunnable != null) {
                TimeLimitListener timedOutListener =
                        (TimeLimitListener) owner.listeners.remove(workSpecId);
                if (timedOutListener != null) {
                    WorkLogger.get().debug(
                            TimeLimitListener.TAG,
                            "Exceeded time limits on execution for " + workSpecId
                    );
                    timedOutListener.onTimeLimitExceeded();
                }
            } else {
                WorkLogger.get().debug(
                        "WrkTimerRunnable",
                        "Timer with " + workSpecId + " is already marked as complete."
                );
            }
        }
    }
}
