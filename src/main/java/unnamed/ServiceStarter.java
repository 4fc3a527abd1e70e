/*
 * Starts the app's services, using startForegroundService on Android 8.0 and later and
 * startService before; the same intent is passed either way.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts the app's services. From Android 8.0 a service started from the background must be a
 * foreground service, and both services call startForeground as soon as they start.
 */
public final class ServiceStarter {

    private ServiceStarter() {
    }

    public static void start(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The started service must then call startForeground within the system's time limit,
            // or the system ends it with an error.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
