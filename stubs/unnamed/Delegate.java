// Stand-in for an unidentified bundled library's delegate interface: type use only.
package unnamed;

public interface Delegate {
}
