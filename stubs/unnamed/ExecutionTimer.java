// Stand-in for androidx.work's WorkTimer: the members the bundled code uses; does nothing.
package unnamed;

import java.util.HashMap;

public class ExecutionTimer {
    public final Object lock = new Object();
    public final HashMap runnables = new HashMap();
    public final HashMap listeners = new HashMap();
}
