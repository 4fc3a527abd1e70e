// Stand-in for the Google Mobile Ads SDK's ADSHIELD check helper: the members the bundled code uses; does nothing.
package unnamed;

import android.content.Context;

public class ShieldChecker {
    public static Object a(Context context, String name) {
        return null;
    }
}
