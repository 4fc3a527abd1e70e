// Stand-in for the Google Mobile Ads SDK's listener set: the members the bundled code uses; does nothing.
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public class ListenerSet {
    public ListenerSet(Set listeners) {
    }

    public final ArrayList listeners = new ArrayList();
}
