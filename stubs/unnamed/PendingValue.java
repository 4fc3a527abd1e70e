// Stand-in for the measurement SDK's script-interpreter pending value.
package unnamed;

public class PendingValue extends Value {
}
