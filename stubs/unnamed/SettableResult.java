// Stand-in for androidx.work's SettableFuture (renamed set/setException): the members the bundled code uses; does nothing.
package unnamed;

public class SettableResult {
    public boolean i(Object value) {
        return false;
    }

    public boolean j(Throwable throwable) {
        return false;
    }
}
