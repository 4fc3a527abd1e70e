// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement view reference: the members the bundled code uses; does nothing.
package unnamed;

import java.lang.ref.WeakReference;

public class ViewRef {
    public WeakReference viewRef;
}
