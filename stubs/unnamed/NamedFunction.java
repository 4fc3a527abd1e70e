// Stand-in for the measurement SDK's script-interpreter named function base: runs nothing.
package unnamed;

import java.util.List;

public abstract class NamedFunction extends Value {
    public String name;

    public NamedFunction(String name) {
    }

    public Value invoke(Scope caller, List args) {
        return null;
    }
}
