// Stand-in for Dagger's builder requirement check: checks nothing.
package unnamed;

public class RequirementChecks {
    /**
     * Never throws here, unlike Dagger, which throws IllegalStateException when unset.
     */
    public static void requireSet(Object value, Class type) {
    }
}
