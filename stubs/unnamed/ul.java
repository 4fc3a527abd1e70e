// Stand-in for androidx.core's renamed FontRequestWorker statics: the lock and pending map the bundled code reads; hold nothing.
package unnamed;

public class ul {
    public static final Object c = new Object();
    /**
     * Null in this stub, whereas androidx.core's FontRequestWorker creates its pending-reply map
     * when the class loads.
     */
    public static e70 d;
}
