// Stand-in for androidx.work's WorkSpecDao (renamed lookup): the members the bundled code uses; finds nothing.
package unnamed;

public class WorkSpecDao {
    public WorkSpec j(String id) {
        return null;
    }
}
