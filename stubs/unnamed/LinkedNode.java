// Stand-in for kotlinx.coroutines' LockFreeLinkedListNode: the members the bundled code uses; does nothing.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LinkedNode {
    public static AtomicReferenceFieldUpdater NEXT_UPDATER;
}
