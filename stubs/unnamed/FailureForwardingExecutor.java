// Stand-in for Guava's rejection-propagating executor: the members the bundled code uses; does nothing.
package unnamed;

import java.util.concurrent.Executor;

public class FailureForwardingExecutor implements Executor {
    public FailureForwardingExecutor(Executor delegate, TrackedFuture future) {
    }

    /**
     * Drops the command; Guava's version runs it on the delegate and fails the future if the
     * delegate rejects it.
     */
    @Override
    public void execute(Runnable command) {
    }
}
