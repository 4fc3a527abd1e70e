// Stand-in for a mobile-ads SDK signal source (R8 name): collects nothing.
package unnamed;

import android.content.Context;

public class bg1 {
    public bg1(Context context) {
    }
}
