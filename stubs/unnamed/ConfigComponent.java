// Stand-in for the mobile-ads SDK's config component selected by a byte: holds nothing.
package unnamed;

import android.content.Context;

public class ConfigComponent {
    public ConfigComponent(Context context, AppConfig config, RequestParams params, byte kind) {
    }
}
