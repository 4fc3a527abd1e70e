/*
 * Changes the given params in place, and only on API 30 and later; on older versions they are left
 * untouched.
 */
package unnamed;

import android.os.Build;
import android.view.WindowManager;

/**
 * Window placement on Android 11 and later. The clock measures positions against the full screen
 * bounds, so its windows may also cover the display cutout instead of being pushed out of it.
 */
public final class LayoutFlags {

    private LayoutFlags() {
    }

    public static void applyInsets(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            // The insets the window fits are then applied even while the system bars are hidden.
            params.setFitInsetsIgnoringVisibility(true);
        }
    }
}
