// Stand-in for the mobile-ads SDK's crash reporter (R8 name): reports nothing.
package unnamed;

import android.content.Context;

public class y80 {
    public static void c(Context context, Throwable error) {
    }
}
