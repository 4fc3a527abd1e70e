// Stand-in for play-services-measurement's JS interpreter value: the members the bundled code uses; does nothing.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface JsValue {
    default Boolean toBoolean() {
        return null;
    }

    default Double toNumber() {
        return null;
    }

    default String toPrimitiveString() {
        return null;
    }

    default Iterator keyIterator() {
        return null;
    }

    default JsValue invokeMethod(String name, JsContext context, ArrayList args) {
        return null;
    }

    default JsValue copy() {
        return null;
    }

    JsValue TRUE = null;
    JsValue FALSE = null;
}
