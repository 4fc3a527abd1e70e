// Stand-in for the mobile-ads SDK's Dagger app module: the context, config and activity holder its factories read; holds nothing.
package unnamed;

import android.content.Context;
import java.lang.ref.WeakReference;

public class AppModule {
    public Holder holder;

    public Context getContext() {
        return null;
    }

    public AppConfig getConfig() {
        return null;
    }

    public static class Holder {
        public WeakReference activityRef;
    }
}
