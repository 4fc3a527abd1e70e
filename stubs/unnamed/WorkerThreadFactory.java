// Stand-in for androidx.core's RequestExecutor thread factory: the members the bundled code uses; does nothing.
package unnamed;

import java.util.concurrent.ThreadFactory;

public class WorkerThreadFactory implements ThreadFactory {
    public WorkerThreadFactory(byte kind) {
    }

    /**
     * Always null in this stub, so no thread is ever made, while a ThreadFactory returns a new
     * thread unless it turns the request down.
     */
    @Override
    public Thread newThread(Runnable runnable) {
        return null;
    }
}
