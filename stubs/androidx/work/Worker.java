// Stand-in for androidx.work's Worker: the members the bundled fragment calls; runs no work.
package androidx.work;

import unnamed.SettableResult;
import unnamed.WorkResult;

public abstract class Worker {
    public SettableResult r;

    public abstract WorkResult doWork();
}
