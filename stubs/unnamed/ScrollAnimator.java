// Stand-in for androidx.core's AutoScrollHelper: the members the bundled code uses; does nothing.
package unnamed;

import android.widget.ListView;

public class ScrollAnimator {
    public ScrollView2 o;
    public ScrollState m;
    public boolean z;
    public boolean x;
    public boolean y;
    public ListView B;

    public boolean g() {
        return false;
    }
}
