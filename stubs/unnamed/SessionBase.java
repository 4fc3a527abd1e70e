// Stand-in for an unidentified bundled library's session base: the members the bundled code uses; does nothing.
package unnamed;

public class SessionBase {
    public SessionBase(SessionHandle session) {
    }
}
