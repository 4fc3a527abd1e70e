/*
 * Every start goes through startWithId, which picks the plain or the typed startForeground by API
 * level; start fixes the id to the clock notification's. On API 34 and later the type is read from
 * the service's own manifest entry through the package manager.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

/**
 * Puts a service in the foreground with its notification. From Android 14 a foreground service
 * must name its type, which has to be one the manifest declares for it.
 */
public final class ForegroundStarter {
    /** Notification id of the clock service; the same id replaces the shown notification. */
    public static final int CLOCK_NOTIFICATION_ID = 20000000;

    private ForegroundStarter() {
    }

    public static void start(Service service, Notification notification) {
        startWithId(service, CLOCK_NOTIFICATION_ID, notification);
    }

    public static void startWithId(Service service, int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // manifestType is only reached here, on API 34 or later, so its
            // getForegroundServiceType call (API 29) is always available.
            service.startForeground(id, notification, manifestType(service));
        } else {
            service.startForeground(id, notification);
        }
    }

    /** The types the manifest gives the service, or specialUse when it gives none. */
    private static int manifestType(Service service) {
        try {
            ServiceInfo info = service.getPackageManager().getServiceInfo(
                    new ComponentName(service, service.getClass()), PackageManager.GET_META_DATA);
            // The value may be several types OR-ed together, for example dataSync plus
            // mediaPlayback; they are all passed on as declared.
            int type = info.getForegroundServiceType();
            if (type != ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE) {
                return type;
            }
        } catch (Exception ignored) {
            // Unknown to the package manager: fall back below.
        }
        // A missing entry and a declared type of none both end here.
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
    }
}
