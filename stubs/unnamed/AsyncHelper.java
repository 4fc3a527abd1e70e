// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement async task helper: the members the bundled code uses; does nothing.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class AsyncHelper {
    public final ArrayDeque pending = new ArrayDeque();
    public SessionTask running;
    public Executor executor;
}
