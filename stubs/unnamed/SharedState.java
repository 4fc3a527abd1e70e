// Stand-in for an unidentified bundled library's shared state: type use only.
package unnamed;

public class SharedState {
}
