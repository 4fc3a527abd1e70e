// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement JSON helper: the members the bundled code uses; does nothing.
package unnamed;

import org.json.JSONObject;

public class JsonSerializer {
    public NodeFactory nodeFactory;

    public JSONObject createJson(Object source) {
        return null;
    }
}
