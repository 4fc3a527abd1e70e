// Stand-in for androidx.work's ListenableWorker.Result.Failure: type use only.
package unnamed;

public class FailureResult extends WorkResult {
}
