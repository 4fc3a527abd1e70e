// Stand-in for androidx.work's Data (renamed getter): the members the bundled code uses; does nothing.
package unnamed;

public class WorkData {
    public String b(String key) {
        return null;
    }
}
