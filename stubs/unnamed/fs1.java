// Stand-in for a mobile-ads SDK per-context component (R8 name): holds nothing.
package unnamed;

import android.content.Context;

public class fs1 {
    public Object o;

    public static fs1 p(Context context) {
        return null;
    }
}
