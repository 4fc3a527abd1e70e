// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement ad view registry: the members the bundled code uses; does nothing.
package unnamed;

import java.util.ArrayList;

public class AdViewRegistry {
    public static AdViewRegistry instance;
    public final ArrayList trackedViews = new ArrayList();
}
