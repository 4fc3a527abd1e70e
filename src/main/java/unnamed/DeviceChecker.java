/*
 * Performs a single static check of the running API level against Android 8.0 (API 26); no other
 * device property is consulted.
 */
package unnamed;

import android.os.Build;

/**
 * Whether the lock-screen clock runs through the dummy activity started at screen off: Android 8.0
 * or later. Whether the clock then shows on the lock screen is ClockLayout.updateLockState's call.
 */
public final class DeviceChecker {

    private DeviceChecker() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
