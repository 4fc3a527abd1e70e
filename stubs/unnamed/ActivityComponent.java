// Stand-in for the mobile-ads SDK's activity component: tracks nothing.
package unnamed;

import android.content.Context;
import java.lang.ref.WeakReference;

public class ActivityComponent {
    public ActivityComponent(Context context, WeakReference activity, ActivityTracker tracker, TaskExecutor executor) {
    }
}
