// Stand-in for the measurement SDK's script-interpreter return value: holds nothing.
package unnamed;

public class ReturnValue extends Value {
    public Value value;
}
