// Stand-in for a mobile-ads SDK runnable selected by a byte: runs nothing.
package unnamed;

public class IndexedRunnable implements Runnable {
    public IndexedRunnable(Object owner, Runnable task, byte kind) {
    }

    @Override
    public void run() {
    }
}
