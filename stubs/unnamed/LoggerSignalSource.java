// Stand-in for the mobile-ads SDK's logger signal source: collects nothing.
package unnamed;

import java.util.Map;

public class LoggerSignalSource {
    public LoggerSignalSource(ClearcutLogger logger, Map signals) {
    }
}
