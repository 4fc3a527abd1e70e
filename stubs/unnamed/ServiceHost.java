// Stand-in for an unidentified bundled library's service host: type use only.
package unnamed;

public class ServiceHost {
}
