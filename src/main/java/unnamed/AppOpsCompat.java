/*
 * Wraps the usage-stats app-op query; callers compare the returned mode with the AppOpsManager
 * constants.
 */
package unnamed;

import android.app.AppOpsManager;

/**
 * unsafeCheckOpNoThrow is there from API 29; the call stays in this class so older devices never
 * resolve it.
 */
public final class AppOpsCompat {
    private AppOpsCompat() {
    }

    /** The usage-access mode of the app, e.g. AppOpsManager.MODE_ALLOWED (0). */
    public static int checkUsageStatsOp(AppOpsManager manager, int uid, String packageName) {
        // The NoThrow variant returns MODE_ERRORED rather than throwing SecurityException.
        return manager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName);
    }
}
