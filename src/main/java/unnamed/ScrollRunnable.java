/*
 * Scrolls one of two scroll views on the given object to the target's vertical position. Mode 0
 * uses the first view and does nothing when that view is null. Any other mode uses the second
 * view.
 */
package unnamed;

import com.zenbetro.zenbetro;

public final class ScrollRunnable implements Runnable {

    public final byte mode;
    public final zenbetro clock;
    public final ScrollTarget target;

    public ScrollRunnable(zenbetro clock, ScrollTarget target, byte mode) {
        this.mode = mode;
        this.clock = clock;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (clock.firstScrollView != null) {
                    // X stays at 0. The target's scrollY is read when run executes, not when the
                    // runnable is built.
                    clock.firstScrollView.scrollTo(0, target.scrollY);
                }
                break;
            default:
                clock.secondScrollView.scrollTo(0, target.scrollY);
                break;
        }
    }
}
