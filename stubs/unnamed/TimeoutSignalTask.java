// Stand-in for the mobile-ads SDK's timeout signal task: runs nothing.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class TimeoutSignalTask {
    public TimeoutSignalTask(SignalPipeline pipeline, long timeout, ScheduledExecutorService scheduler) {
    }
}
