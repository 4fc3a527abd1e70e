// Stand-in for the mobile-ads SDK's context component: holds nothing.
package unnamed;

import android.content.Context;
import java.util.Set;

public class ContextComponent {
    public ContextComponent(Context context, Set listeners, AdRequestData request) {
    }

    public ContextComponent(Context context, VersionInfo versionInfo) {
    }
}
