// Stand-in for androidx.work's WorkConstraintsTracker: the members the bundled code uses; does nothing.
package unnamed;

import android.content.Context;
import java.util.List;

public class ConstraintsTracker {
    public ConstraintsTracker(Context context, Object taskExecutor, Object callback) {
    }

    public boolean a(String workSpecId) {
        return false;
    }

    public void b(List workSpecs) {
    }
}
