// Stand-in for androidx.core's KeyEventDispatcher.Component: the members the bundled code uses; does nothing.
package unnamed;

import android.view.KeyEvent;

public class KeyDispatchTarget {
    public boolean dispatchKey(KeyEvent event) {
        return false;
    }
}
