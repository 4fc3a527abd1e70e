// Stand-in for the Kotlin stdlib's Continuation: type use only.
package unnamed;

public interface CoroutineContinuation {
}
