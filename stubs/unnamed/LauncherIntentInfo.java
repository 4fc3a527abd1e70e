// Stand-in for the mobile-ads SDK's launcher-intent info: holds nothing.
package unnamed;

import android.content.Intent;

public class LauncherIntentInfo {
    public LauncherIntentInfo(Intent intent, Object listener) {
    }
}
