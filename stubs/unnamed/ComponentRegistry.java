// Stand-in for the consent SDK's per-context component registry; no consent client is registered here.
package unnamed;

import android.content.Context;

public final class ComponentRegistry {
    public LazyProvider launcherProvider;

    public static ComponentRegistry from(Context context) {
        return new ComponentRegistry();
    }
}
