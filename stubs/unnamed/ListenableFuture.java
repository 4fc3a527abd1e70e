// Stand-in for Guava's ListenableFuture: the members the bundled code uses; does nothing.
package unnamed;

import java.util.concurrent.Executor;

public class ListenableFuture {
    public void c(Runnable listener, Executor executor) {
    }
}
