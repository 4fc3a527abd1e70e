// Stand-in for the Kotlin stdlib's SuspendLambda: the members the bundled coroutine overrides; runs nothing.
package unnamed;

public abstract class CoroutineLambda implements CoroutineContinuation {
    public CoroutineLambda(int arity, CoroutineContinuation completion) {
    }

    public Object invokeSuspend(Object result) {
        return null;
    }

    public CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        return null;
    }
}
