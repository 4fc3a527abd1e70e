// Stand-in for the mobile-ads SDK's context source (R8 name): yields no context.
package unnamed;

import android.content.Context;

public class nx1 {
    public Context b() {
        return null;
    }
}
