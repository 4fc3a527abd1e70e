// Stand-in for androidx.emoji2's EmojiCompat edit helper: the members the bundled code uses; does nothing.
package unnamed;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

public class EmojiEditHelper {
    /**
     * Always false here, unlike EmojiCompat, which can delete whole emoji.
     */
    public static boolean handleDeleteSurroundingText(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        return false;
    }
}
