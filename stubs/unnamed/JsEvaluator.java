// Stand-in for play-services-measurement's JS interpreter evaluator: the members the bundled code uses; does nothing.
package unnamed;

public class JsEvaluator {
    public JsValue evaluate(JsContext context, JsValue value) {
        return null;
    }
}
