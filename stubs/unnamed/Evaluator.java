// Stand-in for the measurement SDK's script-interpreter evaluator: evaluates nothing.
package unnamed;

public class Evaluator {
    public Value evaluate(Scope scope, Value expression) {
        return null;
    }
}
