// Stand-in for the mobile-ads SDK's context signal selected by a byte: collects nothing.
package unnamed;

import android.content.Context;

public class ContextSignal {
    public ContextSignal(TaskExecutor executor, Context context, byte kind) {
    }

    public ContextSignal(Context context, TaskExecutor executor, byte kind) {
    }
}
