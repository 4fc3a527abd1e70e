// Stand-in for the mobile-ads SDK's signal source task: collects nothing.
package unnamed;

import java.util.concurrent.Executor;

public class SignalSourceTask {
    public SignalSourceTask(Object producer, Executor executor) {
    }
}
