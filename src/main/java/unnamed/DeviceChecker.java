package unnamed;

import android.os.Build;

import com.zenbetro.zenbetro;

/**
 * Whether the lock-screen clock runs through the dummy activity started at screen off. That needs
 * Android 8.0 or later, and the lock-screen clock switched on.
 */
public final class DeviceChecker {

    private DeviceChecker() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && zenbetro.settings != null && zenbetro.settings.lockClockEnabled;
    }
}
