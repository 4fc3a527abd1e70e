/*
 * Callback whose byte type picks one of two paths. Type 0 forwards a tl result to the yp1 target.
 * Any other type takes every rc waiting in ul.d under the target string key and runs them.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchCallback implements rc {
    public final byte type;
    public final Object target;

    public DispatchCallback(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                tl tlVar = (tl) obj;
                if (tlVar == null) {
                    // A null result becomes tl(-3), so o always receives a value.
                    tlVar = new tl(-3);
                }
                ((yp1) this.target).o(tlVar);
                return;
            default:
                tl tlVar2 = (tl) obj;
                Object lock = ul.c;
                ArrayList arrayList;
                synchronized (lock) {
                    e70 pending = ul.d;
                    arrayList = (ArrayList) pending.get((String) this.target);
                    if (arrayList == null) {
                        return;
                    }
                    // Removing the list inside the lock lets only one caller take it; its
                    // callbacks then run outside the lock.
                    pending.remove((String) this.target);
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    ((rc) arrayList.get(i)).accept(tlVar2);
                }
                return;
        }
    }
}
