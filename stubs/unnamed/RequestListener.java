// Stand-in for an unidentified bundled library's request listener: type use only.
package unnamed;

public interface RequestListener {
}
