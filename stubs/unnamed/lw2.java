// Stand-in for a mobile-ads SDK signal source selected by a byte (R8 name): collects nothing.
package unnamed;

import android.content.Context;

public class lw2 {
    public lw2(Context context, byte kind) {
    }
}
