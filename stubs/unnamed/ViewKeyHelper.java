// Stand-in for androidx.core's ViewCompat key dispatch helper: the members the bundled code uses; does nothing.
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public class ViewKeyHelper {
    public static boolean dispatchBeforeHierarchy(View root, KeyEvent event) {
        return false;
    }
}
