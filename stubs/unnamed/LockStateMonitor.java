// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement lock-state monitor: the members the bundled code uses; does nothing.
package unnamed;

import java.lang.ref.WeakReference;

public class LockStateMonitor {
    public static LockStateMonitor instance;
    public WeakReference contextRef;
    public Object listener;
    public boolean locked;

    public void notifyLockState(Object listener, boolean locked) {
    }
}
