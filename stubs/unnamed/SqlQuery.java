// Stand-in for androidx.room's RoomSQLiteQuery: the members the bundled code uses; does nothing.
package unnamed;

public class SqlQuery {
    public SqlQuery(String sql, byte kind) {
    }
}
