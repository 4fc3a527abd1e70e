// Stand-in for Guava's DirectExecutor: the members the bundled code uses; does nothing.
package unnamed;

import java.util.concurrent.Executor;

public class InlineExecutor {
    /**
     * Left null here; Guava's DirectExecutor INSTANCE runs each task on the calling thread.
     */
    public static Executor INSTANCE;
}
