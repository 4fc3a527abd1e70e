// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement session request: the members the bundled code uses; does nothing.
package unnamed;

import java.util.HashSet;
import org.json.JSONObject;

public class SessionRequest extends SessionTask {
    public SessionRequest(AdFactory factory, HashSet<String> ids, JSONObject json, long timestamp, byte kind) {
    }
}
