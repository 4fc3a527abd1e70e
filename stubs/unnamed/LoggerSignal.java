// Stand-in for the mobile-ads SDK's logger signal: collects nothing.
package unnamed;

public class LoggerSignal {
    public LoggerSignal(LoggerSignalSource source, TaskExecutor executor) {
    }
}
