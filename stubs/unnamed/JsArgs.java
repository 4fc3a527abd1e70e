// Stand-in for play-services-measurement's JS interpreter argument checks: the members the bundled code uses; does nothing.
package unnamed;

import java.util.ArrayList;

public class JsArgs {
    public static void checkCount(String name, int count, ArrayList args) {
    }
}
