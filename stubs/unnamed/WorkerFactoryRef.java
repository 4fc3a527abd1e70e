// Stand-in for androidx.work's WorkerFactory (renamed create method): the members the bundled code uses; creates nothing.
package unnamed;

import android.content.Context;

public class WorkerFactoryRef {
    public WorkerBase a(Context context, String className, WorkerParams params) {
        return null;
    }
}
