// Stand-in for the mobile-ads SDK's render task: renders nothing.
package unnamed;

import java.util.concurrent.Executor;

public class RenderTask {
    public RenderTask(RenderTarget target, RenderSource source, Executor executor, TaskExecutor taskExecutor) {
    }
}
