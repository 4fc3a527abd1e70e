// Stand-in for androidx.work's ListenableWorker.Result.Retry: type use only.
package unnamed;

public class RetryResult extends WorkResult {
}
