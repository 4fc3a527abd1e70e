// Stand-in for the mobile-ads SDK's delayed result task selected by a byte: runs nothing.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class DelayedResultTask {
    public DelayedResultTask(ListenableResult result, ListeningExecutor executor, ScheduledExecutorService scheduler, byte kind) {
    }
}
