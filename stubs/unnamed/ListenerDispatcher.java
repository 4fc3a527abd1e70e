// Stand-in for the mobile-ads SDK's listener dispatcher: dispatches nothing.
package unnamed;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public class ListenerDispatcher {
    public ListenerDispatcher(ListenerSet listeners, Set others, TaskExecutor executor, ScheduledExecutorService scheduler) {
    }
}
