// Stand-in for a mobile-ads SDK signal source (R8 name): collects nothing.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ux2 {
    public ux2(Context context, Looper looper) {
    }
}
