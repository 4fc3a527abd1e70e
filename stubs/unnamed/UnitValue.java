// Stand-in for the Kotlin stdlib's Unit: the instance field the bundled coroutine reads; holds nothing.
package unnamed;

public class UnitValue {
    /**
     * Null in this stub, while Kotlin's Unit is a single non-null object.
     */
    public static UnitValue INSTANCE;
}
