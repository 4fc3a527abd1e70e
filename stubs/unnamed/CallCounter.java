// Stand-in for an unidentified bundled library's call counter: the members the bundled code uses; does nothing.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class CallCounter {
    public static final AtomicInteger count = new AtomicInteger();
}
