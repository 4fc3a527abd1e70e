// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement tracked view: the members the bundled code uses; does nothing.
package unnamed;

import java.lang.ref.WeakReference;

public class TrackedView {
    public WeakReference viewRef;
    public String id;
    public boolean active;
    public boolean closed;
    public ListenerSet listenerSet;
}
