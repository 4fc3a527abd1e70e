// Stand-in for androidx.core's LruCache: the members the bundled code uses; does nothing.
package unnamed;

public class BoundedCache {
    public BoundedCache(int maxSize) {
    }

    /**
     * Always null here, unlike LruCache, which returns cached entries.
     */
    public Object get(Object key) {
        return null;
    }

    public Object put(Object key, Object value) {
        return null;
    }
}
