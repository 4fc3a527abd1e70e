// Stand-in for the mobile-ads SDK's services singleton: the web-view member the cookie signal reads; holds nothing.
package unnamed;

import android.webkit.CookieManager;

public class ServiceRegistry {
    public static ServiceRegistry INSTANCE;
    public WebViews webViews;

    public static class WebViews {
        public CookieManager getCookieManager() {
            return null;
        }
    }
}
