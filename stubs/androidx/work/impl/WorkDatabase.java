// Stand-in for androidx.work's WorkDatabase: the renamed Room members the bundled runnables use; holds no database.
package androidx.work.impl;

import android.database.Cursor;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import unnamed.SqlQuery;
import unnamed.SupportOpenHelper;
import unnamed.WorkSpecDao;

public class WorkDatabase {
    public SupportOpenHelper c;
    public boolean f;
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();

    public Cursor i(SqlQuery query) {
        return null;
    }

    public WorkSpecDao n() {
        return null;
    }
}
