// Stand-in for a mobile-ads SDK signal source selected by a byte (R8 name): collects nothing.
package unnamed;

import android.content.Context;

public class ol2 {
    public ol2(it1 executor, Context context, byte kind) {
    }

    public ol2(Context context, it1 executor, byte kind) {
    }
}
