// Stand-in for the mobile-ads SDK's timed reporter: reports nothing.
package unnamed;

public class TimedReporter {
    public TimedReporter(TimeSource clock, StatsRecorder recorder) {
    }
}
