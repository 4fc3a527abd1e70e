// Stand-in for a mobile-ads SDK signal source (R8 name): collects nothing.
package unnamed;

import android.content.Context;

public class fm2 {
    public fm2(Context context, it1 executor) {
    }
}
