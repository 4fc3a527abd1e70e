// Stand-in for the Kotlin stdlib's IllegalStateException helper: the member the bundled coroutine calls; does nothing.
package unnamed;

public class CoroutineErrors {
    public static void illegalState(String message) {
    }
}
