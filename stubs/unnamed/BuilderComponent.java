// Stand-in for the mobile-ads SDK's builder component: builds nothing.
package unnamed;

import android.content.Context;

public class BuilderComponent {
    public BuilderComponent(TaskExecutor executor, ConfigStore store, SignalBuilder builder, SignalBuffer buffer, Context context) {
    }
}
