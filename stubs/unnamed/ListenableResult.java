// Stand-in for a ListenableFuture-like result shared by the Google Mobile Ads SDK and Guava: the members the bundled code uses; does nothing.
package unnamed;

import java.util.concurrent.Executor;

public class ListenableResult {
    /**
     * Drops the listener; Guava's runs it on the executor once the future completes.
     */
    public void addListener(Runnable listener, Executor executor) {
    }
}
