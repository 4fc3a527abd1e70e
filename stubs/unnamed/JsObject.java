// Stand-in for play-services-measurement's JS interpreter object: the members the bundled code uses; does nothing.
package unnamed;

public class JsObject {
    public boolean has(String name) {
        return false;
    }

    public JsValue get(String name) {
        return null;
    }
}
