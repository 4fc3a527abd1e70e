// Stand-in for the mobile-ads SDK's web-view cookie signal source: collects nothing.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class CookieSignalSource {
    public static ListenableResult DEFAULT_INPUT;
    public ListeningExecutor executor;
    public ScheduledExecutorService scheduler;
}
