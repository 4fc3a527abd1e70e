// Stand-in for Dagger's builder requirement check, second copy: checks nothing.
package unnamed;

public class BuilderChecks {
    /**
     * Ignores null here, unlike Dagger, which throws.
     */
    public static void requireSet(Object value, Class type) {
    }
}
