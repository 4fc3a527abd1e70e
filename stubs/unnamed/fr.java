// Stand-in for androidx.room's InvalidationTracker observer wrapper (renamed): the call that hands
// an observer the invalidated table ids; does nothing.
package unnamed;

import java.util.Set;

public class fr {
    public void notifyInvalidated(Set<Integer> tableIds) {
    }
}
