// Stand-in for the Kotlin stdlib's coroutine intrinsics helper: the members the bundled code uses; does nothing.
package unnamed;

public class CoroutineUtils {
    public static Object suspendOrReturn(Object value, BaseContinuation continuation) {
        return null;
    }
}
