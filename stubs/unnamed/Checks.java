// Stand-in for a precondition helper shared by Dagger and media3: the members the bundled code uses; checks nothing.
package unnamed;

public class Checks {
    public static void reportNull(String message) {
    }

    /**
     * Ignores false here, unlike media3, which throws IllegalStateException.
     */
    public static void checkState(boolean expression) {
    }
}
