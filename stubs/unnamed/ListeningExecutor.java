// Stand-in for the mobile-ads SDK's ListeningExecutorService type.
package unnamed;

import java.util.concurrent.ExecutorService;

public interface ListeningExecutor extends ExecutorService {
}
