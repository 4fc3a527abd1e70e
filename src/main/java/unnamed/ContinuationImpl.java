/*
 * Keeps the state of one suspended call across a suspension. invokeSuspend stores the resumed
 * value in result and marks label before re-entering CoroutineUtils.suspendOrReturn with this
 * object.
 */
package unnamed;

public final class ContinuationImpl
        extends BaseContinuation
{
    public int label;

    public Object result;

    public SuspendHandler handler;

    public ViewHolder holder;

    public ContinuationImpl(Continuation paramContinuation)
    {
        super(paramContinuation);
    }

    @Override
    public final Object invokeSuspend(Object paramObject)
    {
        this.result = paramObject;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the low 31 bits of label survive: 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.suspendOrReturn(null, this);
    }
}
