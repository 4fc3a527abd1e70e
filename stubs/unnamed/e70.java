// Stand-in for androidx.core's FontRequestWorker type (renamed): the members the bundled code uses; does nothing.
package unnamed;

public class e70 {
    public Object get(Object key) {
        return null;
    }

    public Object remove(Object key) {
        return null;
    }
}
