// Stand-in for Gson's exclusion-strategy helper: the members the bundled code uses; does nothing.
package unnamed;

public class StrategyCalls {
    public static void invoke() {
    }
}
