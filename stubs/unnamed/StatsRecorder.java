// Stand-in for the mobile-ads SDK's stats recorder type.
package unnamed;

public class StatsRecorder {
}
