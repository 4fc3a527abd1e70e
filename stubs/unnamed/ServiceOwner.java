// Stand-in for an unidentified bundled library's service owner: type use only.
package unnamed;

public class ServiceOwner {
}
