// Stand-in for media3 (ExoPlayer)'s ImmutableList (Guava copy): the members the bundled code uses; does nothing.
package unnamed;

import java.util.List;

public class FrozenList {
    public static FrozenListIterator EMPTY_ITERATOR;

    public static FrozenList copyOf(FrozenArrayList source) {
        return null;
    }

    public int size() {
        return 0;
    }

    /**
     * Returns null for any index; Guava's ImmutableList throws IndexOutOfBoundsException instead.
     */
    public Object get(int index) {
        return null;
    }
}
