// Stand-in for androidx.core's ViewCompat (renamed): the members the bundled code uses; does nothing.
package unnamed;

import java.util.WeakHashMap;

public class qf0 {
    public static WeakHashMap a;
}
