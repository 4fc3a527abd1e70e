// Stand-in for the Kotlin stdlib's ResultKt.throwOnFailure: the member the bundled coroutine calls; does nothing.
package unnamed;

public class ResultChecks {
    /**
     * Never throws here, unlike Kotlin, which rethrows a failed Result's exception.
     */
    public static void throwOnFailure(Object result) {
    }
}
