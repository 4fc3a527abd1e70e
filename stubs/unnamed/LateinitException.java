// Stand-in for the Kotlin stdlib's UninitializedPropertyAccessException: the members the bundled code uses; does nothing.
package unnamed;

public class LateinitException extends RuntimeException {
    /**
     * Drops the message, so getMessage() gives null, unlike Kotlin's exception, which keeps it.
     */
    public LateinitException(String message) {
    }
}
