/*
 * An atomic step tied to a list root and an expected state token. prepare lets it go ahead only
 * while the state source still returns that exact token, by identity. tryUnlink then swings the
 * affected node's next link away from this step: to the root on success, or back to the saved next
 * node on failure.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ListenerNode extends AtomicStep {

    public final StateSource state;
    public final StateToken expected;
    public final NodeList root;
    public LinkedNode next;

    public ListenerNode(NodeList root, StateSource state, StateToken expected) {
        super();
        this.state = state;
        this.expected = expected;
        this.root = root;
    }

    @Override
    public final void tryUnlink(Object affected, Object failure) {
        LinkedNode node = (LinkedNode)affected;
        boolean succeeded;
        if (failure == null) {
            succeeded = true;
        } else {
            succeeded = false;
        }

        LinkedNode replacement;
        if (succeeded) {
            replacement = this.root;
        } else {
            replacement = this.next;
        }

        // With no replacement node, the link is left as it is.
        if (replacement != null) {
            AtomicReferenceFieldUpdater updater = LinkedNode.NEXT_UPDATER;

            // Swap this node for its replacement unless another thread already did
            while(true) {
                if (updater.compareAndSet(node, this, replacement)) {
                    if (succeeded) {
                        LinkedNode nextNode = this.next;
                        // After a successful swap, the root finishes inserting the node that
                        // followed this step.
                        this.root.finishInsert(nextNode);
                    }
                    break;
                }

                // The compare-and-set is retried only while the link still points at this step;
                // once another thread has changed it, that thread has already done the swap.
                if (updater.get(node) != this) {
                    break;
                }
            }
        }

    }

    @Override
    public final PrepareResult prepare(Object affected) {
        // A null result means ready to proceed; FAILED aborts the step.
        return this.state.currentState() == this.expected ? null : ViewDetacher.FAILED;
    }
}
