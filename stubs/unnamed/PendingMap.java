// Stand-in for androidx.core's SimpleArrayMap: the members the bundled code uses; does nothing.
package unnamed;

public class PendingMap {
    public PendingMap(int capacity) {
    }

    /**
     * Always null, as put stores nothing, unlike SimpleArrayMap.
     */
    public Object get(Object key) {
        return null;
    }

    public Object put(Object key, Object value) {
        return null;
    }
}
