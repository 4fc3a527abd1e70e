// Stand-in for a mobile-ads SDK GMS client selected by a byte (R8 name): connects nothing.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class uc1 {
    public uc1(Context context, Looper looper, Object connectionCallbacks, Object failedListener, byte kind) {
    }
}
