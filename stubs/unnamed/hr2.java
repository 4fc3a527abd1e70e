// Stand-in for a mobile-ads SDK per-context service client (R8 name): holds nothing.
package unnamed;

import android.content.Context;

public class hr2 {
    public Object o;

    public static hr2 u(Context context) {
        return null;
    }
}
