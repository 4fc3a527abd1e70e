// Stand-in for androidx.work's WorkerParameters: type use only.
package unnamed;

public class WorkerParams {
}
