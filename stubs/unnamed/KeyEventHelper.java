// Stand-in for androidx.emoji2's key-event helper: the members the bundled code uses; does nothing.
package unnamed;

import android.text.Editable;
import android.view.KeyEvent;

public class KeyEventHelper {
    public static boolean handleDelete(Editable editable, KeyEvent event, boolean forwardDelete) {
        return false;
    }
}
