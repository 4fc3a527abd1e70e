// Stand-in for play-services-measurement's JS interpreter context: the members the bundled code uses; does nothing.
package unnamed;

public class JsContext {
    public Object evaluator;
}
