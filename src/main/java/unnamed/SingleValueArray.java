/*
 * Holds a list of tree elements that can be evaluated only when it has exactly one element, and
 * then yields that element's value. Equality, hashing and iteration all follow the backing list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SingleValueArray extends TreeElement implements Iterable {

    public final ArrayList items = new ArrayList();

    @Override
    public final String evaluate() {
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        // Any other size, empty included, calls Failures.fail with a message such as "Array must
        // have size 1, but has size 3". The capacity of 37 plus the size's digit count fits that
        // message exactly.
        if (size == 1) {
            return ((TreeElement) arrayList.get(0)).evaluate();
        } else {
            int length = String.valueOf(size).length() + 37;
            StringBuilder sb = new StringBuilder(length);
            Failures.fail(TextBuilders.appendAndBuild(sb, "Array must have size 1, but has size ", size));
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj == this) || ((obj instanceof SingleValueArray) && ((SingleValueArray) obj).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
