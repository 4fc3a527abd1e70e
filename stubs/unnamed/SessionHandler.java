// Stand-in for an unidentified bundled library's session handler: the members the bundled code uses; does nothing.
package unnamed;

public class SessionHandler {
    public void s1() {
    }
}
