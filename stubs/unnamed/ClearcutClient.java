// Stand-in for the clearcut logging client used by the mobile-ads SDK, selected by a byte: logs nothing.
package unnamed;

import android.content.Context;

public class ClearcutClient {
    public ClearcutClient(Context context, byte kind) {
    }
}
