// Stand-in for an unidentified bundled library's session handle: type use only.
package unnamed;

public class SessionHandle {
}
