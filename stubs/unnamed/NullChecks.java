// Stand-in for Dagger's null-check helper: checks nothing.
package unnamed;

public class NullChecks {
    /**
     * Accepts null here, unlike Dagger, which throws NullPointerException.
     */
    public static void checkNotNull(Object value) {
    }
}
