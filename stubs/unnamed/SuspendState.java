// Stand-in for the Kotlin stdlib's COROUTINE_SUSPENDED marker holder: the constant the bundled coroutine reads; holds nothing.
package unnamed;

public class SuspendState {
    /**
     * Null in this stub, while the Kotlin COROUTINE_SUSPENDED marker is a non-null singleton
     * object.
     */
    public static Object COROUTINE_SUSPENDED;
}
