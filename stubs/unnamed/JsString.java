// Stand-in for play-services-measurement's JS interpreter string value: the members the bundled code uses; does nothing.
package unnamed;

public class JsString implements JsValue {
    public JsString(String value) {
    }

    public String value;
}
