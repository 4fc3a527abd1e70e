// Stand-in for the Kotlin stdlib's Random: the members the bundled code uses; does nothing.
package unnamed;

import java.util.Random;

public abstract class RandomSupplier {
    public abstract Random getRandom();
}
