// Stand-in for androidx.room's SupportSQLiteDatabase: the members the bundled code uses; does nothing.
package unnamed;

public class SupportDatabase {
    public Object n;

    public void a() {
    }

    public void h() {
    }

    public void l() {
    }
}
