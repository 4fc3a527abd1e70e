// Stand-in for androidx.work's WorkManagerImpl holder: the members the bundled code uses; does nothing.
package unnamed;

import android.content.Context;
import androidx.work.impl.WorkDatabase;

public class WorkManagerHolder {
    public WorkDatabase c;

    public static WorkManagerHolder b(Context context) {
        return null;
    }
}
