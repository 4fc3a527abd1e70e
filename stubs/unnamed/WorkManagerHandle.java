// Stand-in for androidx.work's WorkManagerImpl: type use only.
package unnamed;

public class WorkManagerHandle {
}
