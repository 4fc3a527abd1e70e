// Stand-in for an executor type shared by the Google Mobile Ads SDK and androidx.core: the members the bundled code uses; runs nothing.
package unnamed;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    /**
     * The command is dropped and never run here, while the Executor contract has execute run it at
     * some time.
     */
    @Override
    public void execute(Runnable command) {
    }
}
