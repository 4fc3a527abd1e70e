// Stand-in for the mobile-ads SDK's callable selected by a byte: computes nothing.
package unnamed;

import java.util.concurrent.Callable;

public class TaskCallable implements Callable {
    public TaskCallable(Object target, byte kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
