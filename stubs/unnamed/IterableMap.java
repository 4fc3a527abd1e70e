// Stand-in for androidx.arch.core's SafeIterableMap: the members the bundled code uses; does nothing.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public class IterableMap implements Iterable {
    public MapEntry getEntry(Object key) {
        return null;
    }

    public Object removeEntry(Object key) {
        return null;
    }

    /**
     * Always empty here; SafeIterableMap walks its entries in insertion order.
     */
    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
