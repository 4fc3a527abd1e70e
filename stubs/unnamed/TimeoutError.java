// Stand-in for the User Messaging Platform SDK's form error: the members the bundled code uses; does nothing.
package unnamed;

public class TimeoutError {
    public TimeoutError(String message, int code) {
    }
}
