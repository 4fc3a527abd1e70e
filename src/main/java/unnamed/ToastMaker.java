package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * A static wrapper around Toast.makeText that takes the duration first. The private constructor
 * means no instance is ever made.
 */
public final class ToastMaker {
    private ToastMaker() {
    }

    /** duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1); the caller shows the toast. */
    public static Toast createToast(int duration, Context context, String message) {
        return Toast.makeText(context, message, duration);
    }
}
