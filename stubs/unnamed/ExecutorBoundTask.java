// Stand-in for the mobile-ads SDK's executor-bound task selected by a byte: runs nothing.
package unnamed;

import java.util.concurrent.ExecutorService;

public class ExecutorBoundTask {
    public ExecutorBoundTask(ExecutorService executor, byte kind) {
    }
}
