/*
 * A HandlerBase subclass that adds nothing of its own and passes its source straight to the parent
 * constructor.
 */
package unnamed;

public final class WrappedHandler extends HandlerBase {
    public WrappedHandler(HandlerSource source) {
        super(source);
    }
}
