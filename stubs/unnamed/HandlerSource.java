// Stand-in for an unidentified bundled library's handler source: type use only.
package unnamed;

public class HandlerSource {
}
