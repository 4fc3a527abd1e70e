// Stand-in for the mobile-ads SDK's shared executors: hold none.
package unnamed;

import java.util.concurrent.ExecutorService;

public class AppExecutors {
    public static ListeningExecutor PRIMARY;
    public static ListeningExecutor SECONDARY;
    public static ListeningExecutor FALLBACK;
    public static ExecutorService SHARED_POOL;
}
