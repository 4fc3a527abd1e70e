// Stand-in for androidx.work's ListenableWorker: the members the bundled code uses; runs no work.
package unnamed;

public class WorkerBase {
    public ListenableFuture startWork() {
        return null;
    }
}
