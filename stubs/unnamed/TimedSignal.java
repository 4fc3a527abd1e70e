// Stand-in for the mobile-ads SDK's timed signal wrapper: collects nothing.
package unnamed;

public class TimedSignal {
    public TimedSignal(Object signal, long timeout, TimeSource clock, TaskExecutor executor, SignalCollector collector) {
    }
}
