/*
 * Supplies a Random by reading randomStore and casting its value; a value that is not a Random
 * throws ClassCastException.
 */
package unnamed;

import java.util.Random;

public final class RandomHolder extends RandomSupplier {

    public final ThreadLocalStore randomStore = new ThreadLocalStore((byte) 0);

    @Override
    public final Random getRandom() {
        Object value = randomStore.get();
        return (Random) value;
    }
}
