/*
 * A mutable holder of one vertical scroll offset, passed from the page rebuild to the runnable
 * that restores it.
 */
package unnamed;

/**
 * A scroll position saved before a page is rebuilt, restored by ScrollRunnable.
 */
public final class ScrollTarget {
    public int scrollY;

    public ScrollTarget(int scrollY) {
        this.scrollY = scrollY;
    }
}
