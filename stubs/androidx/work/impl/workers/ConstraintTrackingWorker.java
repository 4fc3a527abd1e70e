// Stand-in for androidx.work's ConstraintTrackingWorker: the renamed members the bundled runnable uses; runs no work.
package androidx.work.impl.workers;

import android.content.Context;
import java.util.UUID;
import java.util.concurrent.Executor;
import unnamed.SettableResult;
import unnamed.WorkData;
import unnamed.WorkerBase;
import unnamed.WorkerFactoryRef;
import unnamed.WorkerParams;

public class ConstraintTrackingWorker {
    public static String w;
    public WorkerParams r;
    public final Object s = new Object();
    public boolean t;
    public SettableResult u;
    public WorkerBase v;

    public WorkData getInputData() {
        return null;
    }

    public WorkerFactoryRef getWorkerFactory() {
        return null;
    }

    /**
     * Returns null in this stub, whereas androidx.work's worker returns the application context it
     * was built with.
     */
    public Context getApplicationContext() {
        return null;
    }

    public UUID getId() {
        // Returns null in this stub, whereas androidx.work's worker returns the UUID of its work
        // request from its parameters.
        return null;
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }
}
