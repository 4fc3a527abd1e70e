// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement internal helper: the members the bundled code uses; does nothing.
package unnamed;

import android.graphics.Point;
import android.view.WindowManager;
import org.json.JSONObject;

public class AdHelper {
    public static WindowManager display;
    public static Point displaySize;

    public static void addSessionData(JSONObject json, JSONObject data) {
    }

    public static void sendSessionData(JSONObject json) {
    }
}
