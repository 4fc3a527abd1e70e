// Stand-in for play-services-measurement's JS interpreter function: the members the bundled code uses; does nothing.
package unnamed;

import java.util.ArrayList;

public class JsFunction {
    public JsValue call(JsContext context, ArrayList args) {
        return null;
    }
}
