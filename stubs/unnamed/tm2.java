// Stand-in for a mobile-ads SDK helper (R8 name): yields nothing.
package unnamed;

import android.content.Context;

public class tm2 {
    public static Object j(Context context) {
        return null;
    }
}
