// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement node factory: the members the bundled code uses; does nothing.
package unnamed;

import android.view.View;
import org.json.JSONObject;

public class NodeFactory {
    public JSONObject createNode(View view) {
        return null;
    }
}
