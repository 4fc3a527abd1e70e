// Stand-in for kotlinx.coroutines' AtomicOp: the members the bundled code uses; does nothing.
package unnamed;

public abstract class AtomicStep {
    public abstract void tryUnlink(Object affected, Object failure);

    public abstract PrepareResult prepare(Object affected);
}
