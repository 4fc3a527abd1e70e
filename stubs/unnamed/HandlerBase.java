// Stand-in for an unidentified bundled library's handler base: the members the bundled code uses; does nothing.
package unnamed;

public class HandlerBase {
    public HandlerBase(HandlerSource source) {
    }
}
