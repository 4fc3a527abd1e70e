// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement reason string helper: the members the bundled code uses; does nothing.
package unnamed;

import android.view.View;

public class StringSplitter {
    public static String resolveReason(View view) {
        return null;
    }
}
