// Stand-in for androidx.work's WorkSpec: type use only.
package unnamed;

public class WorkSpec {
}
