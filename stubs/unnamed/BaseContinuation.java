// Stand-in for the Kotlin stdlib's BaseContinuationImpl: the members the bundled code uses; does nothing.
package unnamed;

public abstract class BaseContinuation {
    public BaseContinuation(Continuation completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
