// Stand-in for androidx.room's InvalidationTracker: the members the bundled code uses; does nothing.
package unnamed;

import androidx.work.impl.WorkDatabase;
import java.util.concurrent.atomic.AtomicBoolean;

public class RoomDatabaseHolder {
    public WorkDatabase c;
    public final AtomicBoolean d = new AtomicBoolean();
    public TrackerObserver f;
    public IterableMap h;

    public boolean a() {
        return false;
    }
}
