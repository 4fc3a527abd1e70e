// Stand-in for an unidentified bundled library's background executor holder: the members the bundled code uses; does nothing.
package unnamed;

import java.util.concurrent.Executor;

public class BackgroundExecutors {
    public static Executor executor;
}
