// Stand-in for androidx.work's ListenableWorker.Result: type use only.
package unnamed;

public class WorkResult {
}
