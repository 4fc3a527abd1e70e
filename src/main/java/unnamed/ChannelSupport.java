/*
 * Returns whether the device runs API 26 (O) or newer; prepare only checks the level and creates
 * nothing.
 */
package unnamed;

import android.os.Build;

/**
 * Checked before the notification channels are built: channels exist from Android 8.0 on.
 */
public final class ChannelSupport {

    private ChannelSupport() {
    }

    public static boolean prepare() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
