// Stand-in for the mobile-ads SDK's service-locator singleton (R8 name): the members the bundled fragments read; holds no services.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class hc4 {
    public static hc4 B;
    public gb4 c;
    public Reporter h;
    public LooperSource s;

    public static class Reporter {
        public Context e;

        public void d(String tag, Throwable error) {
        }
    }

    public static class LooperSource {
        public Looper b() {
            return null;
        }
    }
}
