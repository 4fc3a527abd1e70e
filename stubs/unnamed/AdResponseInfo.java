// Stand-in for the mobile-ads SDK's response info: holds nothing.
package unnamed;

import org.json.JSONObject;

public class AdResponseInfo {
    public AdResponseInfo(String id, AppConfig config, String format, JSONObject json, boolean isNative) {
    }
}
