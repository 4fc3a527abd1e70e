// Stand-in for the mobile-ads SDK's scheduler component: schedules nothing.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class SchedulerComponent {
    public SchedulerComponent(ScheduledExecutorService scheduler, TaskExecutor primary, TaskExecutor secondary, ContextTask task, LazyDependency module, byte kind) {
    }
}
