// Stand-in for the measurement SDK's script-interpreter scope: holds nothing.
package unnamed;

public class Scope {
    public Object evaluator;

    public Scope createChild() {
        return null;
    }

    public void assign(String name, Value value) {
    }
}
