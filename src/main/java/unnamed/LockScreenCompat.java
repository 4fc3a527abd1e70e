/*
 * Puts an activity above the keyguard through the Activity calls that exist from API 27.
 * showOnLockScreen also turns the display on, while showDummyOnLockScreen only keeps the activity
 * above the lock.
 */
package unnamed;

import android.app.Activity;

/**
 * From API 27 the window flags for showing over the keyguard are replaced by activity calls; the
 * callers keep the flag path for older releases.
 */
public final class LockScreenCompat {

    /**
     * The clock screen comes up on screen on or from an alarm, so it also wakes the display.
     */
    public static void showOnLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
        // This turns the display on when the activity comes up; without it the clock would stay
        // hidden until the user woke the screen.
        activity.setTurnScreenOn(true);
    }

    /**
     * The placeholder is started at screen off and must not light the screen again, so it only
     * asks to stay above the keyguard.
     */
    public static void showDummyOnLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
