// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement ad session data: the members the bundled code uses; does nothing.
package unnamed;

import android.view.View;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public class AdSessionData {
    public final HashSet<String> visibleIds = new HashSet<>();
    public final HashMap<String, String> notVisibleReasons = new HashMap<>();
    public final HashMap<View, ViewEntry> viewTrackers = new HashMap<>();
    public final HashMap<View, String> viewToId = new HashMap<>();
    public final HashSet<View> notVisibleIds = new HashSet<>();
    public final HashSet<String> pipIds = new HashSet<>();
    public final HashSet<String> noAdIds = new HashSet<>();
    public final HashMap<String, View> idToView = new HashMap<>();
    public final WeakHashMap<View, Boolean> focusCache = new WeakHashMap<>();
    public boolean dirty;
}
