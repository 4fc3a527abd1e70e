// Stand-in for a mobile-ads SDK signal source selected by a byte (R8 name): collects nothing.
package unnamed;

import android.content.Context;

public class ue2 {
    public ue2(Context context, it1 executor, byte kind) {
    }
}
