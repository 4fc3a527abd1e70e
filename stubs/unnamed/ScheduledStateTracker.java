// Stand-in for the mobile-ads SDK's scheduled state tracker: schedules nothing.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledStateTracker {
    public ScheduledStateTracker(ScheduledExecutorService scheduler) {
    }
}
