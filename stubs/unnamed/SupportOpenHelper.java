// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (renamed getter): the members the bundled code uses; opens nothing.
package unnamed;

public class SupportOpenHelper {
    public SupportDatabase e() {
        return null;
    }
}
