// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement tree-walker ad session manager: the members the bundled code uses; does nothing.
package unnamed;

import android.os.Handler;
import android.view.View;
import java.util.ArrayList;
import org.json.JSONObject;

public class AdSessionManager {
    public static AdSessionManager instance;
    public static Handler handler;
    public static Runnable updateRunnable;
    public static Runnable delayedRunnable;
    public AdSessionData data;
    public AdFactory factory;
    public AdConfig config;
    public final ArrayList pendingViews = new ArrayList();
    public final ArrayList pendingCallbacks = new ArrayList();

    public void collectViewInfo(View root, NodeFactory nodeFactory, JSONObject json, boolean recursive) {
    }
}
