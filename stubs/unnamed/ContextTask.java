// Stand-in for the mobile-ads SDK's context task selected by a byte: runs nothing.
package unnamed;

import android.content.Context;

public class ContextTask {
    public ContextTask(Context context, TaskExecutor executor, byte kind) {
    }
}
